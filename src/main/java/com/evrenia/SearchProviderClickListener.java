/*
 * Opens Search_providerActivity from My_provider, first setting the "provider_address" preference
 * to "0" so that it holds this value when the new screen starts.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class SearchProviderClickListener implements View.OnClickListener {
    final My_provider activity;

    SearchProviderClickListener(My_provider activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConnectHealthApi.savePreference(activity.self, "provider_address", "0");

        final Intent intent = new Intent(activity, Search_providerActivity.class);

        activity.startActivity(intent);
    }
}
