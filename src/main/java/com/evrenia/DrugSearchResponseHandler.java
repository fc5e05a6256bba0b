/*
 * Handles the JSON array reply of a drug lookup for MyCurrentActivity: an empty array disables the
 * drugs checkbox, and a non-empty one leaves it as it was.
 */
package com.evrenia;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

final class DrugSearchResponseHandler extends JsonHttpResponseHandler {
    final MyCurrentActivity activity;

    DrugSearchResponseHandler(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onSuccess(JSONArray response) {
        super.onSuccess(response);

        Log.d("ok", response.toString());
        Log.d("ok", response.length() + "");
        // Only the empty case acts, and nothing here enables the checkbox again once a later reply
        // has items.
        if (response.length() == 0) {
            activity.drugsCheckBox.setEnabled(false);
        }
    }

}
