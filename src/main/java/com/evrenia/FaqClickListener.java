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

        // selected is read only after resetProviderState runs, so "my_provider_flag" stores
        // whatever value that call leaves.
        activity.resetProviderState(activity);

        ConnectHealthApi.savePreference(activity.self, "my_provider_flag", activity.selected + "");

        final Intent intent = new Intent(activity, Faq_Group.class);

        activity.startActivity(intent);
    }
}
