/*
 * Callbacks for an asynchronous account details request made for MainActivity, working through the
 * activity's progressDialog field and context. onStart makes a fresh dialog, and success, failure
 * and finish all dismiss it, so it closes on every outcome. A non-empty reply goes to
 * handleAccountResponse; a failure resets the stored account number and shows a toast.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Handler for the account details request. onStart() shows a progress dialog, onSuccess(String)
 * handles the reply, and onFinish() and onFailure() close the progress dialog.
 */
final class AccountDetailsResponseHandler extends AsyncHttpResponseHandler {
    /**
     * The activity whose dialog field, context and response method every callback uses.
     */
    final MainActivity activity;

    AccountDetailsResponseHandler(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onStart() {
        // Each request's dialog replaces the activity's previous reference; later callbacks
        // dismiss whichever dialog is stored there.
        activity.progressDialog = new ProgressDialog(activity.context);
        activity.progressDialog.setMessage("Sending Mail...");
        activity.progressDialog.show();
        // Set after show; from then on the user cannot close the dialog, and only the callbacks
        // below do.
        activity.progressDialog.setCancelable(false);
    }

    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);
        Log.i("response", response.toString());
        // Dismissed before the reply is handled; onFinish dismisses it again.
        activity.progressDialog.dismiss();

        try {
            // Empty replies are ignored. Exceptions from handleAccountResponse are only logged.
            if (response.length() > 0) {
                activity.handleAccountResponse(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        activity.progressDialog.dismiss();
    }

    @Override
    public final void onFailure(Throwable error) {
        activity.progressDialog.dismiss();
        // On failure the saved account number is reset to "0", so the next account click asks for
        // the number again.
        ConnectHealthApi.savePreference(activity.context, "account_no.", "0");
        Toast.makeText(activity.context, "unable to reach server", Toast.LENGTH_LONG).show();
    }
}
