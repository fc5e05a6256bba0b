/*
 * Loads the general benefits of the plan chosen in Plan_Detail and fills the summary screen with
 * them. onPreExecute puts a non-cancelable progress dialog on Summary_Data, the background step
 * saves the server reply in the response field, and onPostExecute closes the dialog, sets section
 * visibility from four counter flags and writes eight rows of a label and two dollar columns.
 * Every value is read from the first map in ConnectHealthApi.generalBenefits.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class SummaryLoadTask extends AsyncTask {
   final Summary_Data summaryData;
   /**
    * Starts empty, so a run that never assigns it is reported as unreachable.
    */
   String response = "";

   SummaryLoadTask(Summary_Data data) {
      this.summaryData = data;
   }

   /**
    * Always returns null. onPostExecute works from the response field and
    * ConnectHealthApi.generalBenefits, not from the task result.
    */
   private String fetchSummary() {
      try {
         if(summaryData.utils.isNetworkAvailable(summaryData.activity)) {
            // Both cost-sharing preferences are read at call time on the background thread and
            // sent with the plan id, so values stored before the task runs are the ones used.
            this.response = summaryData.utils.getGeneralBenefits(Plan_Detail.selectedPlanId, ConnectHealthApi.getPreference(summaryData.activity, "csr_percentage_value"), ConnectHealthApi.getPreference(summaryData.activity, "csr_alaska_native_status"));
            Log.i("wwg resp", this.response);
         } else {
            // Toasts need the UI thread; with no network the response stays empty and
            // onPostExecute follows this toast with the unreachable one.
            summaryData.activity.runOnUiThread(() -> Toast.makeText(summaryData.activity, "network not available", Toast.LENGTH_SHORT).show());
         }
      } catch (Exception e) {
         e.printStackTrace();
         // If the server call throws, response keeps its empty initial value and onPostExecute
         // shows the unreachable toast.
         summaryData.progressDialog.dismiss();
      }

      return null;
   }

   @Override
   protected final Object doInBackground(Object ... params) {
      return this.fetchSummary();
   }

   @Override
   protected final void onPostExecute(Object result) {
      // Closing the dialog first means it goes away on every path, success or failure.
      summaryData.progressDialog.dismiss();
      // Empty, "NO SERVER" and the string "null" are treated as unreachable. Any exception inside
      // the try, such as an empty generalBenefits list or a missing counter key making get return
      // null before equals, is only printed, leaving the screen partly filled.
      if(this.response != null && !this.response.equals("") && !this.response.equals("NO SERVER") && !this.response.equals("null")) try {
         // A counter runs its block only when it equals the string "1"; any other value, such as
         // "0" or "2", leaves the sections untouched by that block.
         if(ConnectHealthApi.generalBenefits.get(0).get("Combined_Counter").equals("1")) {
            // The counter blocks run in order and later ones override earlier ones. If
            // Combined_Counter and Drug_Counter are both "1", sections 5 to 8 end hidden and 1 and
            // 4 end shown. Sections no block touches keep their previous visibility.
            summaryData.section1Layout.setVisibility(View.GONE);
            summaryData.section4Layout.setVisibility(View.GONE);
            summaryData.section5Layout.setVisibility(View.VISIBLE);
            summaryData.section6Layout.setVisibility(View.VISIBLE);
            summaryData.section7Layout.setVisibility(View.VISIBLE);
            summaryData.section8Layout.setVisibility(View.VISIBLE);
         }

         // This block only hides sections 2 and 3; a later Drug_Counter or Medical_Counter block
         // shows them again.
         if(ConnectHealthApi.generalBenefits.get(0).get("Benefit_Counter").equals("1")) {
            summaryData.section2Layout.setVisibility(View.GONE);
            summaryData.section3Layout.setVisibility(View.GONE);
         }

         // This block and the Medical_Counter block set the same final state, sections 1 to 4
         // shown and 5 to 8 hidden, so either flag alone overrides Combined_Counter and
         // Benefit_Counter entirely.
         if(ConnectHealthApi.generalBenefits.get(0).get("Drug_Counter").equals("1")) {
            summaryData.section5Layout.setVisibility(View.GONE);
            summaryData.section6Layout.setVisibility(View.GONE);
            summaryData.section7Layout.setVisibility(View.GONE);
            summaryData.section8Layout.setVisibility(View.GONE);
            summaryData.section1Layout.setVisibility(View.VISIBLE);
            summaryData.section4Layout.setVisibility(View.VISIBLE);
            summaryData.section2Layout.setVisibility(View.VISIBLE);
            summaryData.section3Layout.setVisibility(View.VISIBLE);
         }

         // With Drug_Counter also set, this repeats the same state, so the outcome matches either
         // flag alone.
         if(ConnectHealthApi.generalBenefits.get(0).get("Medical_Counter").equals("1")) {
            summaryData.section7Layout.setVisibility(View.GONE);
            summaryData.section8Layout.setVisibility(View.GONE);
            summaryData.section5Layout.setVisibility(View.GONE);
            summaryData.section6Layout.setVisibility(View.GONE);
            summaryData.section1Layout.setVisibility(View.VISIBLE);
            summaryData.section4Layout.setVisibility(View.VISIBLE);
            summaryData.section2Layout.setVisibility(View.VISIBLE);
            summaryData.section3Layout.setVisibility(View.VISIBLE);
         }

         // Each row pairs a fixed label with two values passed through Summary_Data.formatDollars,
         // the plain key in column 2 and its _out partner in column 3. Row order does not follow
         // the label pairs: row 1 is the individual combined deductible and row 4 the family one.
         summaryData.row1Col1Text.setText("Combined Medical and Drug EHB Deductible - Individual");
         summaryData.row1Col2Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Combined_Individual")));
         summaryData.row1Col3Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Combined_Individual_out")));
         summaryData.row2Col1Text.setText("Maximum Out of Pocket for Medical EHB Benefits - Family");
         summaryData.row2Col2Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Benefit_Family")));
         summaryData.row2Col3Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Benefit_Family_out")));
         summaryData.row3Col1Text.setText("Maximum Out of Pocket for Medical EHB Benefits - Individual");
         summaryData.row3Col2Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Benefit_individual")));
         summaryData.row3Col3Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Benefit_individual_out")));
         summaryData.row4Col1Text.setText("Combined Medical and Drug EHB Deductible - Family");
         // Keys must match the server spelling exactly, including Combined_fmily and Drug_fmily;
         // any key absent from the map gives null to formatDollars.
         summaryData.row4Col2Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Combined_fmily")));
         summaryData.row4Col3Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Combined_fmily_out")));
         summaryData.row5Col1Text.setText("Drug EHB Deductible - Family");
         summaryData.row5Col2Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Drug_fmily")));
         summaryData.row5Col3Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Drug_fmily_out")));
         summaryData.row6Col1Text.setText("Drug EHB Deductible - Individual");
         summaryData.row6Col2Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Drug_Individual")));
         summaryData.row6Col3Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Drug_Individual_out")));
         summaryData.row7Col1Text.setText("Medical EHB Deductible - Family");
         summaryData.row7Col2Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Medical_Family")));
         summaryData.row7Col3Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Medical_Family_out")));
         summaryData.row8Col1Text.setText("Medical EHB Deductible - Individual");
         summaryData.row8Col2Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Medical_individual")));
         summaryData.row8Col3Text.setText(Summary_Data.formatDollars(ConnectHealthApi.generalBenefits.get(0).get("Medical_individual_out")));
      } catch (Exception e) {
         e.printStackTrace();
      } else {
         Toast.makeText(summaryData.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   protected final void onPreExecute() {
      super.onPreExecute();
      // Each run replaces any earlier dialog on Summary_Data, and setCancelable(false) keeps the
      // back key from closing it while the request is pending.
      summaryData.progressDialog = new ProgressDialog(summaryData.activity);
      summaryData.progressDialog.setMessage("Please Wait...");
      summaryData.progressDialog.show();
      summaryData.progressDialog.setCancelable(false);
   }
}
