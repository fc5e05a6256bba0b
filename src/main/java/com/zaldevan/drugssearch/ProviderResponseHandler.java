/*
 * Handles a provider lookup whose reply is a JSON array. It shows a progress dialog on start and
 * passes a non-empty array to provider.showPlans. An empty array or a failed request is reported
 * to the user. The dialog is kept on the provider so that every callback can dismiss it.
 */
package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

final class ProviderResponseHandler extends JsonHttpResponseHandler {
    final DrugProvider provider;

    ProviderResponseHandler(final DrugProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final void onStart() {
        provider.progressDialog = new ProgressDialog(provider.self);
        provider.progressDialog.setMessage("Please Wait...");
        provider.progressDialog.show();
        provider.progressDialog.setCancelable(false);
    }

    @Override
    public final void onSuccess(final JSONArray jsonArray) {
        super.onSuccess(jsonArray);
        Log.i("response", jsonArray.toString());
        provider.progressDialog.dismiss();
        try {
            // An empty array is handled like an unreachable server and shown through
            // showErrorDialog rather than as a list with no plans.
            if (jsonArray.length() > 0) {
                provider.showPlans(jsonArray);
                return;
            }
            provider.showErrorDialog("Unable to reach server");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        provider.progressDialog.dismiss();
    }

    @Override
    public final void onFailure(Throwable error) {
        // A failed request ends with a long toast, not the error dialog that an empty result gets.
        provider.progressDialog.dismiss();
        Toast.makeText(provider.self, "unable to reach server", Toast.LENGTH_LONG).show();
    }
}
