/*
 * Handles the drug list request for All_druck_plan_list. onStart puts a new non-cancelable
 * progress dialog into the activity's progressDialog field, and success, failure and finish each
 * dismiss it. A non-empty array goes to parseMyDrugList, parse errors are only printed, and a
 * failed request shows a long toast.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

final class DrugListResponseHandler extends JsonHttpResponseHandler {

    final All_druck_plan_list activity;

    DrugListResponseHandler(All_druck_plan_list planList) {
        activity = planList;
    }

    public final void onStart() {
        // The shared field is replaced on each start, so every later dismiss here acts on the
        // dialog of the latest start.
        activity.progressDialog = new ProgressDialog(activity.self);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
    }

    public final void onSuccess(JSONArray jsonArray) {
        super.onSuccess(jsonArray);

        Log.i("response", jsonArray.toString());
        activity.progressDialog.dismiss();

        try {

            // An empty array counts as a server failure. Non-empty results are handed to
            // parseMyDrugList with the activity.
            if (jsonArray.length() > 0) {
                All_druck_plan_list.parseMyDrugList(activity, jsonArray);

            } else {
                activity.showMessage("Unable to reach server");

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public final void onFinish() {
        super.onFinish();
        // onFinish dismisses again after success or failure, so the dialog closes on either path.
        activity.progressDialog.dismiss();
    }

    public final void onFailure(Throwable error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_LONG).show();

    }
}
