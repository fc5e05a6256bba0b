/*
 * Handles the JSON array reply to DrugList's request and keeps a non-cancelable progress dialog,
 * stored on DrugList.progressDialog, up while it runs. onStart creates and shows the dialog;
 * onSuccess, onFinish and onFailure each dismiss it. A non-empty array goes to
 * DrugList.showDrugCosts, and a null result from that call brings a toast, while an empty array
 * shows an error dialog instead.
 */
package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

final class DrugListResponseHandler
  extends JsonHttpResponseHandler
{
  final DrugList list;

    DrugListResponseHandler(DrugList list)
  {
    this.list = list;
  }

  @Override
  public final void onStart()
  {
    this.list.progressDialog = new ProgressDialog(this.list.self);
    this.list.progressDialog.setMessage("Please Wait...");
    this.list.progressDialog.show();
    this.list.progressDialog.setCancelable(false);
  }

  @Override
  public final void onSuccess(JSONArray response)
  {
    super.onSuccess(response);
    Log.i("response", response.toString());
    this.list.progressDialog.dismiss();
    try
    {
      if (response.length() > 0)
      {
        if (this.list.showDrugCosts(response) != null) {
          Log.d("jsonlint", response.toString());
        } else {
          Toast.makeText(this.list.self, "not reached to the server", Toast.LENGTH_LONG).show();
        }
      }
      else {
        this.list.showErrorDialog("Unable to reach server");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFinish()
  {
    super.onFinish();
    // onFinish follows success or failure, so this is a second dismiss of the same dialog;
    // dismissing a closed dialog has no effect.
    this.list.progressDialog.dismiss();
  }

  @Override
  public final void onFailure(Throwable error)
  {
    this.list.progressDialog.dismiss();
    Toast.makeText(this.list.self, "unable to reach server", Toast.LENGTH_LONG).show();
  }
}
