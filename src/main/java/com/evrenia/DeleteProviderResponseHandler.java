/*
 * Holds the callbacks of the asynchronous HTTP request that deletes a provider. A non-cancelable
 * progress dialog is shown when the request starts and is dismissed on success, on failure and on
 * finish, and a successful body is passed to Faq_Group.handleDeleteResponse. The dialog lives in
 * the shared group.progressDialog field, so starting this request replaces any dialog stored there
 * before.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

final class DeleteProviderResponseHandler extends AsyncHttpResponseHandler {

    final Faq_Group group;

    DeleteProviderResponseHandler(Faq_Group group) {
        this.group = group;
    }

    // request started
    @Override
    public final void onStart() {
        // The dialog is stored on the group so the later callbacks can reach it. onFinish
        // dismisses it a second time, after onSuccess or onFailure has already done so.
        group.progressDialog = new ProgressDialog(this.group.self);
        group.progressDialog.setMessage("Deleting Provider...");
        group.progressDialog.show();
        group.progressDialog.setCancelable(false);
    }

    // response received
    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);

        Log.i("response", response);
        group.progressDialog.dismiss();
        try {

            // Any non-empty response goes to handleDeleteResponse. An empty one shows the no-providers
            // message. Exceptions are only printed.
            if (response.length() > 0) {

                Faq_Group.handleDeleteResponse(this.group, response);
            } else {
                this.group.showMessage("There are no saved providers.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // request finished
    @Override
    public final void onFinish() {
        super.onFinish();
        group.progressDialog.dismiss();
    }

    // request failed
    @Override
    public final void onFailure(Throwable error) {
        group.progressDialog.dismiss();
        Toast.makeText(this.group.self,
                "unable to reach server", Toast.LENGTH_LONG).show();
    }

}
