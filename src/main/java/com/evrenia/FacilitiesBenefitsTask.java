/*
 * Background task that fetches facility benefits for the saved plan and fills a sixteen-row table
 * on the Facilities_two screen. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground calls the api with plan_id, five category names and the two CSR preferences,
 * storing the response in result. onPostExecute dismisses the dialog, then either fills the rows
 * from ConnectHealthApi.facilityItems or shows a toast. result only decides which of those two
 * happens; the row texts all come from facilityItems or from fixed headings.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class FacilitiesBenefitsTask extends AsyncTask {
   final Facilities_two activity;

   /**
    * Starts as "" and stays "" when the network is unavailable, which onPostExecute treats as a
    * failure.
    */
   String result = "";

   FacilitiesBenefitsTask(Facilities_two activity) {
      this.activity = activity;
   }

   private String fetchFacilityBenefits() {
      try {
         if (ConnectHealthApi.isNetworkAvailable(activity.activity)) {
            // The five category names are sent in the same order that onPostExecute uses for
            // facilityItems indexes 0 to 4.
            result = activity.api.getFacilityBenefits(ConnectHealthApi.getPreference(activity.activity, "plan_id"), "Outpatient Surgery Physician/Surgical Services", "Inpatient Hospital Services (e.g., Hospital Stay)", "Inpatient Physician and Surgical Services", "Skilled Nursing Facility", "Outpatient Facility Fee (e.g.,  Ambulatory Surgery Center)", ConnectHealthApi.getPreference(activity.activity, "csr_percentage_value"), ConnectHealthApi.getPreference(activity.activity, "csr_alaska_native_status"));
            Log.i("wwg resp", result);
         } else {
            // This code runs on the worker thread, so the toast is posted to the UI thread.
            activity.activity.runOnUiThread(() -> Toast.makeText(activity.activity, "network not available", Toast.LENGTH_SHORT).show());
         }
      } catch (Exception ex) {
         // If the api call throws, result keeps "" and the failure toast follows in onPostExecute.
         ex.printStackTrace();
         activity.progressDialog.dismiss();
      }

      // The return value is ignored; onPostExecute reads the result field.
      return null;
   }

   /**
    * Runs off the UI thread, after onPreExecute and before onPostExecute.
    */
   protected final Object doInBackground(Object[] params) {
      return fetchFacilityBenefits();
   }

   protected final void onPostExecute(Object object) {
      activity.progressDialog.dismiss();
      // A null result, "", "NO SERVER" and "null" all count as a failed fetch.
      if (result != null && !result.equals("") && !result.equals("NO SERVER") && !result.equals("null")) {
         try {
            // Each category takes one heading row and then its facilityItems entry. The name1 row
            // shows copay in and out of network, and the name2 row shows coinsurance. For example,
            // entry 1 fills rows 5 and 6 under the heading in row 4.
            activity.row1Col1Text.setText("Outpatient Surgery Physician/Surgical Services");
            activity.row2Col1Text.setText(ConnectHealthApi.facilityItems.get(0).get("name1"));
            activity.row2Col2Text.setText(ConnectHealthApi.facilityItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
            activity.row2Col3Text.setText(ConnectHealthApi.facilityItems.get(0).get("COPAY_OUT_NET"));
            activity.row3Col1Text.setText(ConnectHealthApi.facilityItems.get(0).get("name2"));
            activity.row3Col2Text.setText(ConnectHealthApi.facilityItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
            activity.row3Col3Text.setText(ConnectHealthApi.facilityItems.get(0).get("COINS_OUT_NET"));
            activity.row4Col1Text.setText("Inpatient Hospital Services(e.g.,Hospital Stay)");
            activity.row5Col1Text.setText(ConnectHealthApi.facilityItems.get(1).get("name1"));
            activity.row5Col2Text.setText(ConnectHealthApi.facilityItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
            activity.row5Col3Text.setText(ConnectHealthApi.facilityItems.get(1).get("COPAY_OUT_NET"));
            activity.row6Col1Text.setText(ConnectHealthApi.facilityItems.get(1).get("name2"));
            activity.row6Col2Text.setText(ConnectHealthApi.facilityItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
            activity.row6Col3Text.setText(ConnectHealthApi.facilityItems.get(1).get("COINS_OUT_NET"));
            activity.row7Col1Text.setText("Inpatient Physician and Surgical Services");
            activity.row8Col1Text.setText(ConnectHealthApi.facilityItems.get(2).get("name1"));
            activity.row8Col2Text.setText(ConnectHealthApi.facilityItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
            activity.row8Col3Text.setText(ConnectHealthApi.facilityItems.get(2).get("COPAY_OUT_NET"));
            activity.row9Col1Text.setText(ConnectHealthApi.facilityItems.get(2).get("name2"));
            activity.row9Col2Text.setText(ConnectHealthApi.facilityItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
            activity.row9Col3Text.setText(ConnectHealthApi.facilityItems.get(2).get("COINS_OUT_NET"));
            // Entry 3 has a third row: name3 with Limit_Quantity. Its third column is cleared
            // because there is no out-of-network value.
            activity.row10Col1Text.setText("Skilled Nursing Facility");
            activity.row11Col1Text.setText(ConnectHealthApi.facilityItems.get(3).get("name1"));
            activity.row11Col2Text.setText(ConnectHealthApi.facilityItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
            activity.row11Col3Text.setText(ConnectHealthApi.facilityItems.get(3).get("COPAY_OUT_NET"));
            activity.row12Col1Text.setText(ConnectHealthApi.facilityItems.get(3).get("name2"));
            activity.row12Col2Text.setText(ConnectHealthApi.facilityItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
            activity.row12Col3Text.setText(ConnectHealthApi.facilityItems.get(3).get("COINS_OUT_NET"));
            activity.row13Col1Text.setText(ConnectHealthApi.facilityItems.get(3).get("name3"));
            activity.row13Col2Text.setText(ConnectHealthApi.facilityItems.get(3).get("Limit_Quantity"));
            activity.row13Col3Text.setText("");
            // Entry 4 fills the last two rows, 15 and 16.
            activity.row14Col1Text.setText("Outpatient Facility Fee (e.g., Ambulatory Surgery Center)");
            activity.row15Col1Text.setText(ConnectHealthApi.facilityItems.get(4).get("name1"));
            activity.row15Col2Text.setText(ConnectHealthApi.facilityItems.get(4).get("COPAY_IN_NET_TIER_1_AMT"));
            activity.row15Col3Text.setText(ConnectHealthApi.facilityItems.get(4).get("COPAY_OUT_NET"));
            activity.row16Col1Text.setText(ConnectHealthApi.facilityItems.get(4).get("name2"));
            activity.row16Col2Text.setText(ConnectHealthApi.facilityItems.get(4).get("COINS_IN_NET_TIER_1_AMT"));
            activity.row16Col3Text.setText(ConnectHealthApi.facilityItems.get(4).get("COINS_OUT_NET"));
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         Toast.makeText(activity.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
      }

   }

   protected final void onPreExecute() {
      super.onPreExecute();
      // Stored on the activity so that both the error path and onPostExecute can dismiss it.
      activity.progressDialog = new ProgressDialog(activity.activity);
      activity.progressDialog.setMessage("Please Wait...");
      activity.progressDialog.show();
      // Not cancelable, so the user cannot close the dialog with a back press while the request
      // runs.
      activity.progressDialog.setCancelable(false);
   }
}
