package com.evrenia;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

final class ProviderSearchResponseHandler extends JsonHttpResponseHandler {
    final MyCurrentActivity activity;

    ProviderSearchResponseHandler(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray objects) {
        super.onSuccess(objects);

        Log.d("Provider", objects.toString());
        // An empty result disables the provider search box so it cannot be ticked.
        if (objects.length() == 0) {
            activity.providerCheckBox.setEnabled(false);
        } else {
            // The saved providers fill the picker; savedProviders keeps each name with its key.
            MyCurrentActivity.savedProviders = new ArrayList();
            activity.savedProvidersSpinner.items = new String[objects.length()];
            activity.savedProvidersSpinner.selectedFlags = new boolean[objects.length()];
            for (int n = 0; n < objects.length(); n++) {
                HashMap provider = new HashMap();
                provider.put("name", objects.optJSONObject(n).optString("name"));
                provider.put("provider_key", objects.optJSONObject(n).optString("provider_key"));
                MyCurrentActivity.savedProviders.add(provider);
                activity.savedProvidersSpinner.items[n] = (String) provider.get("name");
            }
        }
    }

}
