/*
 * Receives the callbacks of an asynchronous HTTP request made for an Advance_Search screen.
 * onStart opens a progress dialog. onSuccess passes a non-empty JSON object to
 * Advance_Search.populateSpinners or shows the zero-provider alert. onFailure shows a toast, and
 * onFinish closes the dialog.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

final class SpecialtyOptionsResponseHandler extends JsonHttpResponseHandler {
   /**
    * The owning screen. Its progressDialog field is shared by all four callbacks.
    */
   final Advance_Search advanceSearch;

   SpecialtyOptionsResponseHandler(Advance_Search search) {
      this.advanceSearch = search;
   }

   /**
    * Shows a dialog that back cannot cancel. Each of the other overrides dismisses it.
    */
   @Override
   public final void onStart() {
      advanceSearch.progressDialog = new ProgressDialog(advanceSearch.self);
      advanceSearch.progressDialog.setMessage("Loading Data...");
      advanceSearch.progressDialog.show();
      advanceSearch.progressDialog.setCancelable(false);
   }

   @Override
   public final void onSuccess(JSONObject response) {
      super.onSuccess(response);
      Log.i("response", response.toString());
      advanceSearch.progressDialog.dismiss();

      try {
         // A JSON object with no keys is reported as zero providers instead of being passed on.
         if(response.length() > 0) {
            Advance_Search.populateSpinners(advanceSearch, response);
         } else {
            Advance_Search.showAlert(advanceSearch, "We found 0 Provider based on the information you entered");
         }
      } catch (Exception e) {
         // Exceptions from populateSpinners or showAlert are only printed, and the dialog is
         // already closed by this point.
         e.printStackTrace();
      }

   }

   @Override
   public final void onFailure(Throwable error) {
      advanceSearch.progressDialog.dismiss();
      // Failure shows a long toast, and onFinish then dismisses the dialog again.
      Toast.makeText(advanceSearch.self, "unable to reach server", Toast.LENGTH_LONG).show();
   }

   @Override
   public final void onFinish() {
      super.onFinish();
      // Dismissing here as well means each shown path closes the dialog.
      advanceSearch.progressDialog.dismiss();
   }
}
