package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

/**
 * Fetches four benefit rows for the stored plan in the background and fills the
 * Deductible_Variance views, with a blocking progress dialog meanwhile.
 */
final class PlanDataLoadTask extends AsyncTask {
    final com.evrenia.Deductible_Variance variance;
    String result;

    PlanDataLoadTask(com.evrenia.Deductible_Variance deductible_variance)  {
        super();
        variance = deductible_variance;
        // Starts empty, so a skipped or failed request is reported as unreachable in
        // onPostExecute.
        result = "";
    }

    /**
     * Always returns null; the server response is left in result for onPostExecute.
     */
    private String callServer() {
        ConnectHealthApi connectHealthApi;
        String planId;
        try {
            connectHealthApi = variance.appState;
            if (connectHealthApi.isNetworkAvailable(variance.activity)) {
                connectHealthApi = variance.appState;
                // Plan and CSR values come from stored preferences, so they must be saved before
                // this task runs.
                planId = ConnectHealthApi.getPreference(variance.activity, "plan_id");
                String csrPercentage = ConnectHealthApi.getPreference(variance.activity, "csr_percentage_value");
                String csrAlaskaNativeStatus = ConnectHealthApi.getPreference(variance.activity, "csr_alaska_native_status");
                // The four benefit names are passed in the order the display reads back as
                // testingItems 0 to 3.
                result = connectHealthApi.getTestingBenefits(planId, "Imaging (CT/PET Scans, MRIs)", "Allergy Testing",
                        "X-rays and Diagnostic Imaging", "Laboratory Outpatient and Professional Services",
                        csrPercentage, csrAlaskaNativeStatus);
                Log.i("wwg resp", result);

            } else {
                variance.activity.runOnUiThread(() -> Toast.makeText(variance.activity, "network not available", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
            variance.progressDialog.dismiss();
        }
        return null;
    }

    protected final Object doInBackground(Object[] params) {
        return callServer();
    }


    @Override
    protected final void onPostExecute(Object result) {
        variance.progressDialog.dismiss();
        // Empty, "NO SERVER" and "null" all count as failure; empty also covers no network and
        // caught exceptions.
        if (this.result == null || this.result.equals("") || this.result.equals("NO SERVER") || this.result.equals("null")) {
            Toast.makeText(variance.activity, "unable to reach server",
                    Toast.LENGTH_SHORT).show();

        } else {
            // Rows fill in order, and any exception stops filling, leaving the remaining rows
            // unchanged.
            try {
                variance.row1Col1Text.setText("Imaging (CT/PET Scans, MRIs)");
                variance.row2AdultCol1Text.setText(ConnectHealthApi.testingItems.get(0).get("name1"));
                variance.row2Col2Text.setText(ConnectHealthApi.testingItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
                variance.row2Col3Text.setText(ConnectHealthApi.testingItems.get(0).get("COPAY_OUT_NET"));
                variance.row3Col1Text.setText(ConnectHealthApi.testingItems.get(0).get("name2"));
                variance.row3Col2Text.setText(ConnectHealthApi.testingItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
                variance.row3Col3Text.setText(ConnectHealthApi.testingItems.get(0).get("COINS_OUT_NET"));

                variance.row4Col1Text.setText("Allergy Testing");
                variance.row5Col1Text.setText(ConnectHealthApi.testingItems.get(1).get("name1"));
                variance.row5Col2Text.setText(ConnectHealthApi.testingItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
                variance.row5Col3Text.setText(ConnectHealthApi.testingItems.get(1).get("COPAY_OUT_NET"));
                variance.row6Col1Text.setText(ConnectHealthApi.testingItems.get(1).get("name2"));
                variance.row6Col2Text.setText(ConnectHealthApi.testingItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
                variance.row6Col3Text.setText(ConnectHealthApi.testingItems.get(1).get("COINS_OUT_NET"));


                variance.row7Col1Text.setText("X-rays and Diagnostic Imaging");
                variance.row8Col1Text.setText(ConnectHealthApi.testingItems.get(2).get("name1"));
                variance.row8Col2Text.setText(ConnectHealthApi.testingItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
                variance.row8Col3Text.setText(ConnectHealthApi.testingItems.get(2).get("COPAY_OUT_NET"));
                variance.row9Col1Text.setText(ConnectHealthApi.testingItems.get(2).get("name2"));
                variance.row9Col2Text.setText(ConnectHealthApi.testingItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
                variance.row9Col3Text.setText(ConnectHealthApi.testingItems.get(2).get("COINS_OUT_NET"));


                variance.row10Col1Text.setText("Laboratory Outpatient and Professional Services");
                variance.row11Col1Text.setText(ConnectHealthApi.testingItems.get(3).get("name1"));
                variance.row11Col2Text.setText(ConnectHealthApi.testingItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
                variance.row12Col3Text.setText(ConnectHealthApi.testingItems.get(3).get("COPAY_OUT_NET"));
                variance.row12Col1Text.setText(ConnectHealthApi.testingItems.get(3).get("name2"));
                variance.row12Col2Text.setText(ConnectHealthApi.testingItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
                variance.row12Col3Text2.setText(ConnectHealthApi.testingItems.get(3).get("COINS_OUT_NET"));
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
        variance.progressDialog = new ProgressDialog(variance.activity);
        variance.progressDialog.setMessage("Please Wait...");
        variance.progressDialog.show();
        // Not cancelable, so the user can't close it while the request runs.
        variance.progressDialog.setCancelable(false);
    }
}
