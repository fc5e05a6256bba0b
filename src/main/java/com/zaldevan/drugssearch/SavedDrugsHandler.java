package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes the saved-drugs reply to DrugList and owns its "Getting Details..." dialog.
 */
public final class SavedDrugsHandler
        extends com.a.a.a.i
{
    final DrugList list;
  public SavedDrugsHandler(DrugList paramDrugList)
  {
    this.list = paramDrugList;
  }

  @Override
  public final void a()
  {
    this.list.progressDialog = new ProgressDialog(this.list.self);
    this.list.progressDialog.setMessage("Getting Details...");
    this.list.progressDialog.setCancelable(false);
    this.list.progressDialog.show();
    super.a();
  }

  @Override
  public final void a(int paramInt, JSONArray paramJSONArray)
  {
    super.a(paramInt, paramJSONArray);
    Log.i("Saved_drugs", paramJSONArray.toString());
    // The raw array goes to DrugList.showSavedDrugs unchanged.
    this.list.showSavedDrugs(paramJSONArray);
  }

  @Override
  public final void a(Throwable paramThrowable, JSONObject paramJSONObject)
  {
    // Failures only reach the superclass; no message is shown here.
    super.a(paramThrowable, paramJSONObject);
  }

  @Override
  public final void c()
  {
    this.list.progressDialog.dismiss();
    super.c();
  }
}
