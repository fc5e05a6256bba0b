package com.evrenia;

import android.content.Intent;
import android.view.View;

final class FaqClickListener implements View.OnClickListener {
    final My_provider activity;

    FaqClickListener(My_provider My_provider) {
        this.activity = My_provider;
    }

    @Override
    public final void onClick(View view) {

        // i is set to 1 first, so "my_provider_flag" stores "1": Faq_Group shows the saved
        // providers.
        activity.i = 1;

        ConnectHealthApi.savePreference(activity.self, "my_provider_flag", activity.i + "");

        final Intent intent = new Intent(activity, Faq_Group.class);

        activity.startActivity(intent);
    }
}
