/*
 * Saves the child count typed on No_Of_Child and closes the screen. The text goes into the static
 * No_Of_Child.childCount and the shared ConnectHealthApi.childInfoJson. That object is then
 * wrapped as the only element of a JSON array and handed to savePreference under "child_info".
 */
package com.evrenia;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

final class ChildInfoClickListener implements View.OnClickListener {

    ChildInfoClickListener(No_Of_Child activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        try {
            // save state
            No_Of_Child.childCount = activity.childNoInput.getText().toString();

            ConnectHealthApi.childInfoJson.put("child_no", No_Of_Child.childCount);
            JSONArray childInfoArray = new JSONArray();
            childInfoArray.put(0, ConnectHealthApi.childInfoJson);
            ConnectHealthApi.savePreference(activity.self, "child_info",
                    childInfoArray.toString());
            Log.i("child_info", childInfoArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // finish() runs even when a JSONException stopped the save part way.
        activity.finish();
    }

    final No_Of_Child activity;
}
