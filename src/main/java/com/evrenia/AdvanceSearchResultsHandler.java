/*
 * JSON callbacks for the provider search started from FindDoctorActivity. They share the
 * activity's progressDialog field: onStart creates and shows it, and every other callback
 * dismisses it, so it closes whether the request succeeds or fails. A successful array goes to
 * showDoctors when it has entries and to showMessage when it is empty; a failure shows a toast.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

final class AdvanceSearchResultsHandler extends JsonHttpResponseHandler {
    /**
     * The activity whose progressDialog, self and static display helpers the callbacks use.
     */
    final FindDoctorActivity activity;

    AdvanceSearchResultsHandler(FindDoctorActivity activity) {
        this.activity = activity;
    }

    // request started
    @Override
    public final void onStart() {
        // Each request makes a new dialog and stores it over the previous reference.
        activity.progressDialog = new ProgressDialog(this.activity.self);
        activity.progressDialog.setMessage("Finding Provider...");
        activity.progressDialog.show();
        // Not cancelable while searching. Every override below dismisses it, so repeated dismiss
        // calls are expected.
        activity.progressDialog.setCancelable(false);
    }

    // response received
    @Override
    public final void onSuccess(JSONArray json) {
        super.onSuccess(json);

        // The whole array is logged, however many providers it holds.
        Log.i("response", json.toString());
        activity.progressDialog.dismiss();
        try {

            // Zero results show a "found 0 Provider" message instead of an empty list. Exceptions
            // from showDoctors are only printed.
            if (json.length() > 0) {

                // Both display helpers are static and take the activity explicitly.
                FindDoctorActivity.showDoctors(this.activity, json);
            } else {
                FindDoctorActivity.showMessage(this.activity, "We found 0 Provider based on the information you entered");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // request failed
    @Override
    public final void onFailure(Throwable error) {
        // Closed before the toast; onFinish closes it again.
        activity.progressDialog.dismiss();
        Toast.makeText(this.activity.self,
                "unable to reach server", Toast.LENGTH_LONG).show();
    }

    // request finished
    @Override
    public final void onFinish() {
        super.onFinish();
        // Runs after either success or failure, so this dismiss repeats an earlier one.
        activity.progressDialog.dismiss();
    }
}
