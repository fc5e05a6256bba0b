/*
 * Async HTTP response handler for a Search_Byplan drug search. onStart shows a non-cancelable
 * progress dialog and stores it in the activity's progressDialog field. A non-empty JSON array
 * reply goes to Search_Byplan.parseDrugs, and failures are shown as a toast. The dialog is
 * dismissed in onSuccess or onFailure and again in onFinish.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

final class SearchResponseHandler extends JsonHttpResponseHandler {
    final Search_Byplan searchActivity;

    SearchResponseHandler(Search_Byplan searchActivity) {
        super();
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onStart() {
        this.searchActivity.progressDialog = new ProgressDialog(this.searchActivity.self);
        this.searchActivity.progressDialog.setMessage("Please Wait...");
        this.searchActivity.progressDialog.show();
        this.searchActivity.progressDialog.setCancelable(false);
    }

    /**
     * super runs first. A non-empty array goes to parseDrugs, and an empty one is reported as a
     * server failure.
     */
    @Override
    public final void onSuccess(JSONArray response) {
        super.onSuccess(response);
        Log.i("response", response.toString());
        this.searchActivity.progressDialog.dismiss();
        try {
            if (response.length() > 0) {
                this.searchActivity.parseDrugs(response);
            } else {
                this.searchActivity.showMessageDialog("Unable to reach server");
            }
        } catch (Exception e) {
            // Exceptions from parseDrugs or showMessageDialog are only printed, so a malformed
            // reply leaves the screen with no results and no message.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.searchActivity.progressDialog.dismiss();
    }

    @Override
    public final void onFailure(Throwable error) {
        this.searchActivity.progressDialog.dismiss();
        // A failed request uses a toast, while an empty array reply uses showMessageDialog.
        Toast.makeText(this.searchActivity.self, "unable to reach server", Toast.LENGTH_LONG).show();
    }
}
