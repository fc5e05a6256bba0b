/*
 * Stores "1" under "my_provider_flag" and then opens Faq_Group from the saved-provider screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class SavedProvidersClickListener implements View.OnClickListener {
    final My_provider activity;

    SavedProvidersClickListener(My_provider activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // myProviderFlag is set to 1 first, so "my_provider_flag" stores "1": Faq_Group shows the
        // saved providers.
        activity.myProviderFlag = 1;

        // Appending "" turns the int 1 into the string "1". The preference is written before the
        // new screen is started.
        ConnectHealthApi.savePreference(activity.self, "my_provider_flag", activity.myProviderFlag + "");

        final Intent intent = new Intent(activity, Faq_Group.class);

        activity.startActivity(intent);
    }
}
