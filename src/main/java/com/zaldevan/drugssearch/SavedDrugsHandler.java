package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes the saved-drugs reply to DrugList and owns its "Getting Details..." dialog.
 */
public final class SavedDrugsHandler
        extends JsonHttpResponseHandler
{
    final DrugList list;
  public SavedDrugsHandler(DrugList paramDrugList)
  {
    this.list = paramDrugList;
  }

  @Override
  public final void onStart()
  {
    this.list.progressDialog = new ProgressDialog(this.list.self);
    this.list.progressDialog.setMessage("Getting Details...");
    this.list.progressDialog.setCancelable(false);
    this.list.progressDialog.show();
    super.onStart();
  }

  @Override
  public final void onSuccess(int paramInt, JSONArray paramJSONArray)
  {
    super.onSuccess(paramInt, paramJSONArray);
    Log.i("Saved_drugs", paramJSONArray.toString());
    // The raw array goes to DrugList.showSavedDrugs unchanged.
    this.list.showSavedDrugs(paramJSONArray);
  }

  @Override
  public final void onFailure(Throwable paramThrowable, JSONObject paramJSONObject)
  {
    // Failures only reach the superclass; no message is shown here.
    super.onFailure(paramThrowable, paramJSONObject);
  }

  @Override
  public final void onFinish()
  {
    this.list.progressDialog.dismiss();
    super.onFinish();
  }
}
