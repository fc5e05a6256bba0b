/*
 * Background task that fetches emergency-care benefits for the saved plan and fills a nine-row
 * table on the Emercency screen. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground calls the api with plan_id and the two CSR preferences and keeps the response in
 * the result field. onPostExecute then dismisses the dialog and either fills the rows or shows a
 * toast. The row values are read from ConnectHealthApi.emergencyItems, while result only decides
 * whether the table is filled.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class EmergencyBenefitsTask extends AsyncTask {
   final Emercency activity;

   /**
    * Starts as "" and stays "" when there is no network, which onPostExecute treats as a failed
    * fetch.
    */
   String result = "";

   EmergencyBenefitsTask(Emercency activity) {
      this.activity = activity;
   }

   private String fetchBenefits() {
      try {
         if (ConnectHealthApi.isNetworkAvailable(activity.activity)) {
             // The three category names sent here match the three headings that onPostExecute
             // writes in rows 1, 4 and 7.
             result = activity.api.getEmergencyBenefits(ConnectHealthApi.getPreference(activity.activity, "plan_id"), "Emergency Transportation/Ambulance", "Urgent Care Centers or Facilities", "Emergency Room Services", ConnectHealthApi.getPreference(activity.activity, "csr_percentage_value"), ConnectHealthApi.getPreference(activity.activity, "csr_alaska_native_status"));
            Log.i("wwg resp", result);
         } else {
            // This method runs on the worker thread, so the toast has to be posted to the UI
            // thread.
            activity.activity.runOnUiThread(() -> Toast.makeText(activity.activity, "network not available", Toast.LENGTH_SHORT).show());
         }
      } catch (Exception e) {
         // If the api call throws, result keeps "" and onPostExecute shows the failure toast.
         e.printStackTrace();
         activity.progressDialog.dismiss();
      }

      // The return value is ignored; onPostExecute reads the result field instead.
      return null;
   }

   /**
    * Runs off the UI thread, between onPreExecute and onPostExecute.
    */
   protected final Object doInBackground(Object[] params) {
      return fetchBenefits();
   }

   protected final void onPostExecute(Object object) {
      activity.progressDialog.dismiss();
      // A null result, "", "NO SERVER" and "null" all count as a failed fetch.
      if (result != null && !result.equals("") && !result.equals("NO SERVER") && !result.equals("null")) {
         try {
            // Entries 0, 1 and 2 of emergencyItems fill the three categories in request order. For
            // each entry, the name1 row shows the in-network and out-of-network copay, and the
            // name2 row shows the coinsurance.
            activity.row1Col1Text.setText("Emergency Transportation/Ambulance");
            activity.row2Col1Text.setText(ConnectHealthApi.emergencyItems.get(0).get("name1"));
            activity.row2Col2Text.setText(ConnectHealthApi.emergencyItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
            activity.row2Col3Text.setText(ConnectHealthApi.emergencyItems.get(0).get("COPAY_OUT_NET"));
            activity.row3Col1Text.setText(ConnectHealthApi.emergencyItems.get(0).get("name2"));
            activity.row3Col2Text.setText(ConnectHealthApi.emergencyItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
            activity.row3Col3Text.setText(ConnectHealthApi.emergencyItems.get(0).get("COINS_OUT_NET"));
            activity.row4Col1Text.setText("Urgent Care Centers or Facilities");
            activity.row5Col1Text.setText(ConnectHealthApi.emergencyItems.get(1).get("name1"));
            activity.row5Col2Text.setText(ConnectHealthApi.emergencyItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
            activity.row5Col3Text.setText(ConnectHealthApi.emergencyItems.get(1).get("COPAY_OUT_NET"));
            activity.row6Col1Text.setText(ConnectHealthApi.emergencyItems.get(1).get("name2"));
            activity.row6Col2Text.setText(ConnectHealthApi.emergencyItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
            activity.row6Col3Text.setText(ConnectHealthApi.emergencyItems.get(1).get("COINS_OUT_NET"));
            activity.row7Col1Text.setText("Emergency Room Services");
            activity.row8Col1Text.setText(ConnectHealthApi.emergencyItems.get(2).get("name1"));
            activity.row8Col2Text.setText(ConnectHealthApi.emergencyItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
            activity.row8Col3Text.setText(ConnectHealthApi.emergencyItems.get(2).get("COPAY_OUT_NET"));
            activity.row9Col1Text.setText(ConnectHealthApi.emergencyItems.get(2).get("name2"));
            activity.row9Col2Text.setText(ConnectHealthApi.emergencyItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
            activity.row9Col3Text.setText(ConnectHealthApi.emergencyItems.get(2).get("COINS_OUT_NET"));
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         Toast.makeText(activity.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
      }

   }

   protected final void onPreExecute() {
      super.onPreExecute();
      // The dialog is stored on the activity so that both doInBackground's error path and
      // onPostExecute can dismiss it.
      activity.progressDialog = new ProgressDialog(activity.activity);
      activity.progressDialog.setMessage("Please Wait...");
      activity.progressDialog.show();
      // Not cancelable, so a back press cannot close the dialog while the request is running.
      activity.progressDialog.setCancelable(false);
   }
}
