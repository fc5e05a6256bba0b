/*
 * Holds the callbacks of the request that loads saved providers as a JSON array. A non-cancelable
 * progress dialog is shown on start and dismissed on success, on failure and on finish. A
 * non-empty array goes to Faq_Group.showSavedProviders, and an empty one shows the no-providers
 * message; exceptions from either are only printed.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

final class SavedProvidersResponseHandler extends JsonHttpResponseHandler {
    final Faq_Group group;

    SavedProvidersResponseHandler(Faq_Group group) {
        this.group = group;
    }

    // request started
    @Override
    public final void onStart() {
        // The dialog is stored on the group and replaces any earlier one there, so onFinish can
        // dismiss it again after onSuccess or onFailure.
        group.progressDialog = new ProgressDialog(this.group.self);
        group.progressDialog.setMessage("Loading Saved Provider...");
        group.progressDialog.show();
        group.progressDialog.setCancelable(false);
    }

    // response received
    @Override
    public final void onSuccess(JSONArray json) {
        super.onSuccess(json);

        Log.i("response", json.toString());
        group.progressDialog.dismiss();
        try {

            if (json.length() > 0) {

                Faq_Group.showSavedProviders(this.group, json);
            } else {
                this.group.showMessage("There are no saved providers.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // request failed
    @Override
    public final void onFailure(Throwable error) {
        group.progressDialog.dismiss();
        Toast.makeText(this.group.self, "unable to reach server", Toast.LENGTH_LONG).show();
    }

    // request finished
    @Override
    public final void onFinish() {
        super.onFinish();
        group.progressDialog.dismiss();
    }

}
