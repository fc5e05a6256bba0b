/*
 * Validates the child count on No_Of_Child and, if it is accepted, records it and moves on to
 * AddChildActivity. The count is written to the static No_Of_Child.childCount, to
 * ConnectHealthApi.benefitMap and to childInfoJson. It is saved under "num_child" and also as a
 * one-element array under "child_info", and childAddition is set to 1 before the next screen
 * starts.
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

final class ChildNumberNextClickListener implements View.OnClickListener {

    ChildNumberNextClickListener(No_Of_Child activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.childNoInput.getText().toString().equals("")) {
            Toast.makeText(activity.self, "Please enter no. of children",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The count is stored before the zero check, so a rejected "0" still stays in
            // childCount. The test compares text, so only exactly "0" is rejected and "00" goes
            // through.
            No_Of_Child.childCount = activity.childNoInput.getText().toString();
            if (No_Of_Child.childCount.equals("0")) {
                Toast.makeText(activity.self,
                        "Please enter child at least as one", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // save state
                ConnectHealthApi.benefitMap
                        .put("child_no", No_Of_Child.childCount);
                // If a JSON put throws, the saves after it in this block are skipped, but the
                // navigation below still happens.
                try {
                    ConnectHealthApi.childInfoJson.put("child_no",
                            No_Of_Child.childCount);
                    ConnectHealthApi.savePreference(activity.self, "num_child",
                            No_Of_Child.childCount);

                    JSONArray childInfoArray = new JSONArray();
                    childInfoArray.put(0, ConnectHealthApi.childInfoJson);

                    ConnectHealthApi.savePreference(activity.self,
                            "child_info", childInfoArray.toString());
                    Log.i("child_info", childInfoArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                No_Of_Child.childAddition = 1;
                Intent intent = new Intent(activity, AddChildActivity.class);
                activity.startActivity(intent);
                // finish() takes No_Of_Child off the back stack, so Back from AddChildActivity
                // does not return here.
                activity.finish();
            }
        }
    }

    final No_Of_Child activity;
}
