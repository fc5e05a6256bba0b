/*
 * Runs a progress dialog for the whole "verify" request. It then shows the server's JSON message
 * through showMessage, or a toast if the request fails.
 */
package com.zaldevan.myaccount;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * Response handler for the "verify" upload. Each override shown here except onStart()
 * dismisses the progress dialog that onStart() opens.
 */
final class UploadResponseCallback extends AsyncHttpResponseHandler {

    UploadResponseCallback(Verfications verfications) {
        this.verfications = verfications;
    }

    @Override
    public final void onStart() {
        // The dialog is stored on Verfications, so this handler's later callbacks dismiss the same
        // instance.
        verfications.progressDialog = new ProgressDialog(verfications.self);
        verfications.progressDialog.setMessage("Finding Provider...");
        verfications.progressDialog.show();
        // Set to non-cancelable, so the user cannot dismiss it while the request is still running.
        verfications.progressDialog.setCancelable(false);
    }

    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);
        Log.i("response", response.toString());
        verfications.progressDialog.dismiss();
        try {
            // An empty body ends here and no message is shown; the progress dialog has already
            // been dismissed above.
            if (response.length() <= 0)
                return;
            try {
                Log.i("json3", "json3");
                if (response == null)
                    return;
                JSONObject json = new JSONObject(response);
                Log.i("c", json.toString());
                // A "true" or a "false" result shows the server's message in the same way. Any
                // other value of result shows nothing.
                if (json.getString("result").equals("true"))
                    verfications.showMessage(json.getString("message"));
                else if (json.getString("result").equals("false"))
                    verfications.showMessage(json.getString("message"));
            } catch (Exception exception) {
                // A body that is not valid JSON, or that has no result or message key, ends here
                // and nothing is shown.
                return;
            }
        } catch (Exception exception1) {
            exception1.printStackTrace();
            return;
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        verfications.progressDialog.dismiss();
    }

    @Override
    public final void onFailure(Throwable error) {
        // Every failure gets the same toast, whatever the error was.
        verfications.progressDialog.dismiss();
        Toast.makeText(verfications.self, "unable to reach server", Toast.LENGTH_LONG).show();
    }

    final Verfications verfications;
}
