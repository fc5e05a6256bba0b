package com.evrenia;

import android.util.Log;

import com.a.a.a.i;

import org.json.JSONArray;

final class ProviderSearchResponseHandler extends i {
    final MyCurrentActivity activity;

    ProviderSearchResponseHandler(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(JSONArray objects) {
        super.a(objects);

        Log.d("Provider", objects.toString());
        // An empty result disables the provider search box so it cannot be ticked.
        if (objects.length() == 0) {
            activity.providerCheckBox.setEnabled(false);
        }
    }

}
