/*
 * Receives the callbacks of an asynchronous HTTP request made for a Provider_Detail_Address
 * screen. onStart opens a progress dialog on the screen, and onSuccess or onFailure handles the
 * JSON array reply or the error. onFinish then closes the dialog again, so it is dismissed on each
 * shown path.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

/**
 * Response handler for the provider detail request. The progress dialog is kept on the activity.
 */
final class ProviderDetailResponseHandler extends JsonHttpResponseHandler {
    /**
     * The owning screen. Its progressDialog field is shared by all four callbacks.
     */
    final Provider_Detail_Address activity;

    ProviderDetailResponseHandler(final Provider_Detail_Address activity) {
        this.activity = activity;
    }

    /**
     * Shows a non-cancelable "Saving Provider..." dialog and stores it so the other overrides can
     * dismiss it.
     */
    @Override
    public final void onStart() {
        activity.progressDialog = new ProgressDialog(activity.activity);
        activity.progressDialog.setMessage("Saving Provider...");
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
    }

    @Override
    public final void onSuccess(JSONArray response) {
        // The superclass handler runs before the dialog is dismissed.
        super.onSuccess(response);
        Log.i("response", response.toString());
        activity.progressDialog.dismiss();
        try {
            // An empty array is ignored; only a non-empty one fills the address list.
            if (response.length() > 0) {
                Provider_Detail_Address.showAddressList(activity, response);
            }
        }
        catch (Exception e) {
            // Exceptions from showAddressList are only printed, and the dialog is already closed
            // by this point.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        activity.progressDialog.dismiss();
        // Failure is the only path here that shows a message.
        Toast.makeText(activity.activity, "unable to reach server", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFinish() {
        // Calls the superclass first, then dismisses the dialog.
        super.onFinish();
        activity.progressDialog.dismiss();
    }
}
