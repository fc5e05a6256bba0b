/*
 * Fetches carrier plans for the selected county and lookup zip off the UI thread behind a
 * non-cancelable progress dialog. onPreExecute creates the dialog on the activity, the background
 * step stores the server reply in the response field, and onPostExecute closes it and opens
 * MyCurrentActivity when the reply is usable and ConnectHealthApi.carrierItems holds entries.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class PlanLookupTask extends AsyncTask {
   final StopForPlanActivity stopForPlanActivity;
   /**
    * onPostExecute reads this field, not the task result, so a run that never assigns it stays
    * empty and is reported as unreachable.
    */
   String response = "";

   PlanLookupTask(StopForPlanActivity activity) {
      this.stopForPlanActivity = activity;
   }

   private String fetchPlan() {
      try {
         if(stopForPlanActivity.utils.isNetworkAvailable(stopForPlanActivity.activity)) {
            this.response = stopForPlanActivity.utils.getProviders(StopForPlanActivity.selectedCounty, stopForPlanActivity.lookupZip);
            Log.i("wwg resp", this.response);
         } else {
            // Toasts must be shown on the UI thread, so the background step posts the message
            // through runOnUiThread.
            stopForPlanActivity.runOnUiThread(() -> Toast.makeText(stopForPlanActivity.activity, "network not available", Toast.LENGTH_SHORT).show());
         }
      } catch (Exception e) {
         e.printStackTrace();
         stopForPlanActivity.progressDialog.dismiss();
      }

      return null;
   }

   @Override
   protected final Object doInBackground(Object ... params) {
      return this.fetchPlan();
   }

   @Override
   protected final void onPostExecute(Object result) {
      stopForPlanActivity.progressDialog.dismiss();
      // Empty, the literal "NO SERVER" and the literal "null" all count as failures; a usable
      // reply with an empty carrier list does nothing visible.
      if(this.response != null && !this.response.equals("") && !this.response.equals("NO SERVER") && !this.response.equals("null")) try {
         if(ConnectHealthApi.carrierItems.size() > 0) {
            Log.i("get", ConnectHealthApi.carrierItems.toString());
            Intent intent = new Intent(stopForPlanActivity, MyCurrentActivity.class);
            stopForPlanActivity.startActivity(intent);
            StopForPlanActivity.nextButton.setBackgroundDrawable(stopForPlanActivity.getResources().getDrawable(R.drawable.nextbutton_hov));
         }
      } catch (Exception e) {
         e.printStackTrace();
      } else {
         Toast.makeText(stopForPlanActivity.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   protected final void onPreExecute() {
      super.onPreExecute();
      stopForPlanActivity.progressDialog = new ProgressDialog(stopForPlanActivity.activity);
      stopForPlanActivity.progressDialog.setMessage("Please Wait...");
      stopForPlanActivity.progressDialog.show();
      stopForPlanActivity.progressDialog.setCancelable(false);
   }
}
