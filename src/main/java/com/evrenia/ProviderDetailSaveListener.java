/*
 * Starts saving the shown provider when clicked, but only after isNetworkAvailable confirms a
 * connection; otherwise it shows a short toast and sends nothing. The device id and provider key
 * are read from the activity at click time.
 */
package com.evrenia;

import android.view.View;
import android.widget.Toast;

final class ProviderDetailSaveListener implements View.OnClickListener {
    final Provider_Detail_Address activity;

    ProviderDetailSaveListener(final Provider_Detail_Address activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.apiServices.isNetworkAvailable(activity.getApplicationContext())) {
            Provider_Detail_Address.saveProvider(activity, activity.deviceId, activity.providerKey);
        }
        else {
            Toast.makeText(activity.activity, "network not available", Toast.LENGTH_SHORT).show();
        }
    }
}
