/*
 * Handles the saved plan's drug list request for All_druck_plan_list. A non-cancelable progress
 * dialog is stored on the activity at start and dismissed on success, failure and finish. A
 * non-empty array is passed to parseSavedPlanDrugList, and an empty one shows "Unable to reach
 * server".
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

final class DrugPlanResponseHandler extends JsonHttpResponseHandler {

    final All_druck_plan_list activity;

    DrugPlanResponseHandler(All_druck_plan_list planList) {
        activity = planList;
    }

    public final void onStart() {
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

            if (jsonArray.length() > 0) {

                // The array is logged again only when parseSavedPlanDrugList returns a non-null
                // value. An exception in parsing is printed and ignored.
                if (All_druck_plan_list.parseSavedPlanDrugList(activity, jsonArray) != null) {
                    Log.d("jsonlint", jsonArray.toString());
                }
            } else {
                activity.showMessage("Unable to reach server");
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public final void onFinish() {
        super.onFinish();
        activity.progressDialog.dismiss();
    }

    public final void onFailure(Throwable error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_LONG).show();
    }
}
