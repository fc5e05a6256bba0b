/*
 * Handles the asynchronous HTTP reply to a provider save for Provider_Detail_Address. onStart
 * shows a non-cancelable progress dialog, and every later callback dismisses it. On success, the
 * result string of the first object in the JSON array is shown through showAlert, and on failure a
 * long toast reports that the server cannot be reached.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProviderDetailSaveResultHandler extends JsonHttpResponseHandler {
    final Provider_Detail_Address activity;

    ProviderDetailSaveResultHandler(final Provider_Detail_Address activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.progressDialog = new ProgressDialog(activity.activity);
        activity.progressDialog.setMessage("Saving Provider...");
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
    }

    @Override
    public final void onSuccess(JSONArray response) {
        super.onSuccess(response);
        Log.i("response", response.toString());
        JSONObject result;
        activity.progressDialog.dismiss();
        try {
            Log.i("json3", "json3");
            if (response != null) {
                // Only element 0 is read; an empty array or a missing result key throws a
                // JSONException, which the catch prints, so no alert appears.
                result = response.getJSONObject(0);
                Provider_Detail_Address.showAlert(activity, result.getString("result"));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.activity, "unable to reach server", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFinish() {
        // onFinish runs after onSuccess or onFailure, so dismiss is called a second time on the
        // dialog those callbacks already dismissed.
        super.onFinish();
        activity.progressDialog.dismiss();
    }
}
