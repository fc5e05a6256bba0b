/*
 * Handles the reply to the submitDrugs save request: onStart shows a non-cancelable Saving Drugs
 * dialog, onFinish dismisses it, and a successful JSON object reply shows a success message, whose
 * Ok button also closes the screen.
 */
package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

final class SaveDrugsHandler extends JsonHttpResponseHandler {
    final DrugsSearch search;

    SaveDrugsHandler(DrugsSearch context) {
        search = context;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        search.progressDialog = new ProgressDialog(search.context);
        search.progressDialog.setMessage("Saving Drugs ...");
        search.progressDialog.show();
        search.progressDialog.setCancelable(false);
    }

    @Override
    public final void onSuccess(int statusCode, JSONObject response)
    {
        super.onSuccess(statusCode, response);
        search.showMessage("Successfully Inserted");
    }

    @Override
    public final void onFailure(Throwable error, JSONObject errorResponse)
    {
        super.onFailure(error, errorResponse);
        // On failure only the error body is logged; the user sees no message.
        Log.i("failure", errorResponse.toString());
    }

    @Override
    public final void onFinish()
    {
        search.progressDialog.dismiss();
        super.onFinish();
    }
}
