/*
 * Receives the JSON array from the provider search request and controls the activity's progress
 * dialog around it. onStart creates and shows the dialog. onSuccess or onFailure dismisses it and
 * reports the result, and onFinish dismisses it once more. Results go to FindDoctorActivity's
 * static showDoctors or showMessage, with this handler's activity passed in.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

/**
 * Handles responses the same way as AdvanceSearchResultsHandler. Both write to the activity's
 * shared progressDialog field.
 */
final class NormalSearchResultsHandler extends JsonHttpResponseHandler {
    final FindDoctorActivity activity;

    NormalSearchResultsHandler(FindDoctorActivity activity) {
        this.activity = activity;
    }

    // request started
    @Override
    public final void onStart() {
        // Replaces the activity's progressDialog field, so a dialog stored there earlier can no
        // longer be dismissed through it.
        activity.progressDialog = new ProgressDialog(this.activity.self);
        activity.progressDialog.setMessage("Finding Provider...");
        activity.progressDialog.show();
        // setCancelable(false) keeps the back key from closing the dialog, so it stays up until
        // one of the callbacks below dismisses it.
        activity.progressDialog.setCancelable(false);
    }

    // response received
    @Override
    public final void onSuccess(JSONArray json) {
        super.onSuccess(json);

        Log.i("response", json.toString());
        activity.progressDialog.dismiss();
        try {

            // An empty array shows the zero-results message. Any entries are passed to
            // showDoctors, and its exceptions are only printed.
            if (json.length() > 0) {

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
        activity.progressDialog.dismiss();
        // The toast uses activity.self as its context. The Throwable itself is neither shown nor
        // logged.
        Toast.makeText(this.activity.self,
                "unable to reach server", Toast.LENGTH_LONG).show();
    }

    // request finished
    @Override
    public final void onFinish() {
        super.onFinish();
        // The dismiss is repeated here, so the dialog ends closed once the request finishes,
        // whichever callback ran before.
        activity.progressDialog.dismiss();
    }
}
