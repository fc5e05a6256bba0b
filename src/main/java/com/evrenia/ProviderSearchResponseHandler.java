/*
 * Fills MyCurrentActivity's saved-providers picker from a JSON array of provider objects, or
 * disables the provider checkbox when the array is empty. For each object it puts "name" and
 * "provider_key" into a map in the static savedProviders list and copies the name into the
 * picker's items at the same index.
 */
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
    public final void onSuccess(JSONArray providers) {
        super.onSuccess(providers);

        Log.d("Provider", providers.toString());
        if (providers.length() == 0) {
            activity.providerCheckBox.setEnabled(false);
        } else {
            // The saved providers fill the picker; savedProviders keeps each name with its key.
            MyCurrentActivity.savedProviders = new ArrayList();
            // Both arrays are sized to the reply, so index i of items, selectedFlags and
            // savedProviders all refer to one provider, and selectedFlags starts all false.
            activity.savedProvidersSpinner.items = new String[providers.length()];
            activity.savedProvidersSpinner.selectedFlags = new boolean[providers.length()];
            // With two objects, items becomes [name0, name1] and savedProviders holds their two
            // maps in the same order.
            for (int index = 0; index < providers.length(); index++) {
                HashMap provider = new HashMap();
                provider.put("name", providers.optJSONObject(index).optString("name"));
                provider.put("provider_key", providers.optJSONObject(index).optString("provider_key"));
                MyCurrentActivity.savedProviders.add(provider);
                activity.savedProvidersSpinner.items[index] = (String) provider.get("name");
            }
        }
    }

}
