/*
 * Handles the server reply to a drug delete request. It shows a progress dialog that the user
 * cannot dismiss while the call runs, and on success removes the selected row from the adapter's
 * list and refreshes it. The dialog is stored on the adapter and closed when the call finishes.
 */
package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

public final class DeleteDrugCallback extends JsonHttpResponseHandler {

    final DrugDeleteAdapter adapter;

    public DeleteDrugCallback(final DrugDeleteAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onStart() {
        super.onStart();
        adapter.progressDialog = new ProgressDialog(adapter.activity);
        adapter.progressDialog.setMessage("Getting Details...");
        // The user cannot dismiss it; only the dismiss in onFinish() below closes it.
        adapter.progressDialog.setCancelable(false);
        adapter.progressDialog.show();
    }

    @Override
    public final void onSuccess(int statusCode, JSONObject response) {
        super.onSuccess(statusCode, response);
        Log.i("success", response.toString());
        // This removes by adapter.selectedPosition, the index that deleteDrug stored before
        // sending, not by rxcui. Because items is an ArrayList, every later row shifts up by one.
        adapter.items.remove(adapter.selectedPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(Throwable error, JSONObject errorResponse) {
        super.onFailure(error, errorResponse);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        adapter.progressDialog.dismiss();
    }
}
