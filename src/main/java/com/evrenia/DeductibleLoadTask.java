/*
 * Runs one benefits request off the UI thread and shows the answer in the Deductible_Variance
 * table. onPreExecute opens a modal dialog. callServer then reads the saved plan and CSR
 * preferences and sends them with four fixed benefit names. Finally onPostExecute closes the
 * dialog and, unless the reply counts as failure, copies four items from
 * ConnectHealthApi.testingItems into twelve rows. The reply passes between threads in the result
 * field, because doInBackground hands back null.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

/**
 * Fetches four benefit rows for the stored plan in the background and fills the
 * Deductible_Variance views, with a blocking progress dialog meanwhile.
 */
final class DeductibleLoadTask extends AsyncTask {
    final Deductible_Variance activity;
    /**
     * Written on the worker thread and read in onPostExecute. It only decides success or failure;
     * the table is filled from testingItems, not from this text.
     */
    String result;

    DeductibleLoadTask(Deductible_Variance activity)  {
        super();
        this.activity = activity;
        // Starts empty, so a skipped or failed request is reported as unreachable in
        // onPostExecute.
        result = "";
    }

    /**
     * Always returns null; the server response is left in result for onPostExecute.
     */
    private String callServer() {
        String planId;
        try {
            // With no network, result stays "", so the user gets the network toast and then the
            // unreachable toast from onPostExecute.
            if (activity.api.isNetworkAvailable(activity.activity)) {
                // Plan and CSR values come from stored preferences, so they must be saved before
                // this task runs.
                planId = ConnectHealthApi.getPreference(activity.activity, "plan_id");
                String csrPercentage = ConnectHealthApi.getPreference(activity.activity, "csr_percentage_value");
                String csrAlaskaNativeStatus = ConnectHealthApi.getPreference(activity.activity, "csr_alaska_native_status");
                // The four benefit names are passed in the order the display reads back as
                // testingItems 0 to 3.
                result = activity.api.getTestingBenefits(planId, "Imaging (CT/PET Scans, MRIs)", "Allergy Testing",
                        "X-rays and Diagnostic Imaging", "Laboratory Outpatient and Professional Services",
                        csrPercentage, csrAlaskaNativeStatus);
                Log.i("wwg resp", result);

            } else {
                // callServer runs on the worker thread, so the toast is posted to the UI thread
                // with runOnUiThread.
                activity.activity.runOnUiThread(() -> Toast.makeText(activity.activity, "network not available", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from getTestingBenefits leaves result at "", so onPostExecute also
            // reports the server as unreachable.
            activity.progressDialog.dismiss();
        }
        return null;
    }

    /**
     * Runs callServer on the worker thread and passes on its null; the params are not used.
     */
    protected final Object doInBackground(Object[] params) {
        return callServer();
    }


    @Override
    protected final void onPostExecute(Object result) {
        // Dismissed before the check so the dialog closes on both the failure path and the fill
        // path.
        activity.progressDialog.dismiss();
        // Empty, "NO SERVER" and "null" all count as failure; empty also covers no network and
        // caught exceptions.
        if (this.result == null || this.result.equals("") || this.result.equals("NO SERVER") || this.result.equals("null")) {
            Toast.makeText(activity.activity, "unable to reach server",
                    Toast.LENGTH_SHORT).show();

        } else {
            // Rows fill in order, and any exception stops filling, leaving the remaining rows
            // unchanged.
            try {
                // Each benefit takes three rows: a heading, a copay row (name1, in-network tier 1,
                // out-of-network) and a coinsurance row (name2, same columns). Item i fills
                // heading row 3i+1 and rows 3i+2 and 3i+3, so for i = 2 that is rows 7, 8 and 9.
                activity.row1Col1Text.setText("Imaging (CT/PET Scans, MRIs)");
                // Values come from the static ConnectHealthApi.testingItems list, not from the
                // result text.
                activity.row2Col1Text.setText(ConnectHealthApi.testingItems.get(0).get("name1"));
                activity.row2Col2Text.setText(ConnectHealthApi.testingItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.row2Col3Text.setText(ConnectHealthApi.testingItems.get(0).get("COPAY_OUT_NET"));
                activity.row3Col1Text.setText(ConnectHealthApi.testingItems.get(0).get("name2"));
                activity.row3Col2Text.setText(ConnectHealthApi.testingItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
                activity.row3Col3Text.setText(ConnectHealthApi.testingItems.get(0).get("COINS_OUT_NET"));

                activity.row4Col1Text.setText("Allergy Testing");
                activity.row5Col1Text.setText(ConnectHealthApi.testingItems.get(1).get("name1"));
                activity.row5Col2Text.setText(ConnectHealthApi.testingItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.row5Col3Text.setText(ConnectHealthApi.testingItems.get(1).get("COPAY_OUT_NET"));
                activity.row6Col1Text.setText(ConnectHealthApi.testingItems.get(1).get("name2"));
                activity.row6Col2Text.setText(ConnectHealthApi.testingItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
                activity.row6Col3Text.setText(ConnectHealthApi.testingItems.get(1).get("COINS_OUT_NET"));


                activity.row7Col1Text.setText("X-rays and Diagnostic Imaging");
                activity.row8Col1Text.setText(ConnectHealthApi.testingItems.get(2).get("name1"));
                activity.row8Col2Text.setText(ConnectHealthApi.testingItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.row8Col3Text.setText(ConnectHealthApi.testingItems.get(2).get("COPAY_OUT_NET"));
                activity.row9Col1Text.setText(ConnectHealthApi.testingItems.get(2).get("name2"));
                activity.row9Col2Text.setText(ConnectHealthApi.testingItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
                activity.row9Col3Text.setText(ConnectHealthApi.testingItems.get(2).get("COINS_OUT_NET"));


                // The heading texts repeat the names sent in callServer, so renaming a benefit
                // means changing both places.
                activity.row10Col1Text.setText("Laboratory Outpatient and Professional Services");
                activity.row11Col1Text.setText(ConnectHealthApi.testingItems.get(3).get("name1"));
                activity.row11Col2Text.setText(ConnectHealthApi.testingItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.row11Col3Text.setText(ConnectHealthApi.testingItems.get(3).get("COPAY_OUT_NET"));
                activity.row12Col1Text.setText(ConnectHealthApi.testingItems.get(3).get("name2"));
                activity.row12Col2Text.setText(ConnectHealthApi.testingItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
                activity.row12Col3Text.setText(ConnectHealthApi.testingItems.get(3).get("COINS_OUT_NET"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Built here on the UI thread so it shows before the request starts; onPostExecute
        // dismisses it.
        activity.progressDialog = new ProgressDialog(activity.activity);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.show();
        // Not cancelable, so the user can't close it while the request runs.
        activity.progressDialog.setCancelable(false);
    }
}
