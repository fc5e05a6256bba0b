/*
 * Fetches the counties for the activity's lookupZip off the main thread, then shows them in the
 * county spinner and row. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground keeps the server's raw reply in the response field. onPostExecute closes the
 * dialog, reads the county rows from the static ConnectHealthApi.countyItems, and then either
 * fills the spinner, hides the row, or shows a toast. The task shares progressDialog,
 * countySpinner, countyLayout and the static selectedCounty with StopForPlanActivity.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the counties for the state name, then fills the county spinner or hides the county row.
 */
final class StopForPlanCountyTask extends AsyncTask {
   final StopForPlanActivity stopForPlanActivity;
   /**
    * Starts as the empty string, so a fetch that is skipped or throws still reaches onPostExecute
    * as "no reply" and ends in the server toast.
    */
   String response = "";

   StopForPlanCountyTask(StopForPlanActivity activity) {
      this.stopForPlanActivity = activity;
   }

   /**
    * Always returns null; the reply reaches onPostExecute through the response field, not through
    * the AsyncTask result.
    */
   private String fetchCounties() {
      try {
         if(stopForPlanActivity.utils.isNetworkAvailable(stopForPlanActivity.activity)) {
            this.response = stopForPlanActivity.utils.getCountiesByZip(stopForPlanActivity.lookupZip);
            Log.i("wwg resp", this.response);
         } else {
            // This runs on the background thread, so the toast is posted to the UI thread. Because
            // response stays empty, onPostExecute then shows "unable to reach server" after this
            // toast.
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
      return this.fetchCounties();
   }

   @Override
   protected final void onPostExecute(Object result) {
      // Dismissed before any branch, so every outcome, including the early returns, closes the
      // dialog.
      stopForPlanActivity.progressDialog.dismiss();
      // A null reply, the empty string, "NO SERVER" or "null" each skip the try block and fall
      // through to the final toast. Example: with no network, response is still "", so "unable to
      // reach server" shows.
      if(this.response != null && !this.response.equals("") && !this.response.equals("NO SERVER") && !this.response.equals("null")) try {
         // Only the first entry is checked for "No Match Found". With an empty countyItems list
         // get(0) throws, the catch returns, and no message is shown.
         String county = ConnectHealthApi.countyItems.get(0).get("County");
         if(!county.equals("No Match Found")) {
            List counties = new ArrayList();

            // Copies the "County" value of every row in list order; a row without that key adds
            // null.
            for(int i = 0; i < ConnectHealthApi.countyItems.size(); ++i) {
               counties.add(ConnectHealthApi.countyItems.get(i).get("County"));
            }

            // The spinner lists the county names in server order.
            ArrayAdapter adapter = new ArrayAdapter(stopForPlanActivity.activity, android.R.layout.simple_spinner_item, counties);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            stopForPlanActivity.countySpinner.setAdapter(adapter);
            stopForPlanActivity.countyLayout.setVisibility(View.VISIBLE);
            // Returning here keeps the "unable to reach server" toast for the failed-response path
            // only.
            return;
         }

         // Clears the county so a later plan lookup cannot use one from an earlier zip code.
         StopForPlanActivity.selectedCounty = "";
         // This is the "No Match Found" case: the row that the success path makes visible is
         // hidden again here.
         stopForPlanActivity.countyLayout.setVisibility(View.GONE);
         Toast.makeText(stopForPlanActivity.activity, "Please enter valid zip code", Toast.LENGTH_SHORT).show();
         return;
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

      Toast.makeText(stopForPlanActivity.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
   }

   @Override
   protected final void onPreExecute() {
      super.onPreExecute();
      // Each run puts a new dialog in the activity's field; onPostExecute and the fetch's catch
      // both dismiss whichever dialog that field holds at that moment.
      stopForPlanActivity.progressDialog = new ProgressDialog(stopForPlanActivity.activity);
      stopForPlanActivity.progressDialog.setMessage("Getting details of County ...");
      stopForPlanActivity.progressDialog.show();
      // onPreExecute runs on the UI thread before doInBackground starts, so the dialog cannot be
      // cancelled for the whole fetch.
      stopForPlanActivity.progressDialog.setCancelable(false);
   }
}
