/*
 * Handles DrugList's saved-drugs reply: onStart shows a non-cancelable dialog stored on DrugList,
 * onSuccess logs the array and passes it to DrugList.showSavedDrugs, failure falls through to the
 * library's default handling, and onFinish dismisses the dialog after either outcome.
 */
package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SavedDrugsHandler
        extends JsonHttpResponseHandler
{
    final DrugList list;
  public SavedDrugsHandler(DrugList list)
  {
    this.list = list;
  }

  @Override
  public final void onStart()
  {
    // The dialog is built and shown before super.onStart, and it is stored on DrugList so that
    // onFinish can dismiss the same instance.
    this.list.progressDialog = new ProgressDialog(this.list.self);
    this.list.progressDialog.setMessage("Getting Details...");
    this.list.progressDialog.setCancelable(false);
    this.list.progressDialog.show();
    super.onStart();
  }

  @Override
  public final void onSuccess(int statusCode, JSONArray response)
  {
    super.onSuccess(statusCode, response);
    Log.i("Saved_drugs", response.toString());
    // The raw array goes to DrugList.showSavedDrugs unchanged.
    this.list.showSavedDrugs(response);
  }

  @Override
  public final void onFailure(Throwable error, JSONObject errorResponse)
  {
    super.onFailure(error, errorResponse);
  }

  @Override
  public final void onFinish()
  {
    this.list.progressDialog.dismiss();
    super.onFinish();
  }
}
