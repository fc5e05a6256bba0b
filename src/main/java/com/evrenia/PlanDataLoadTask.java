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
            connectHealthApi = variance.api;
            if (connectHealthApi.isNetworkAvailable(variance.context)) {
                connectHealthApi = variance.api;
                // Plan and CSR values come from stored preferences, so they must be saved before
                // this task runs.
                planId = ConnectHealthApi.getPreference(variance.context, "plan_id");
                String csrPercentage = ConnectHealthApi.getPreference(variance.context, "csr_percentage_value");
                String csrAlaskaNativeStatus = ConnectHealthApi.getPreference(variance.context, "csr_alaska_native_status");
                // The four benefit names are passed in the order the display reads back as
                // testingItems 0 to 3.
                result = connectHealthApi.getBenefitDetails(planId, "Imaging (CT/PET Scans, MRIs)", "Allergy Testing",
                        "X-rays and Diagnostic Imaging", "Laboratory Outpatient and Professional Services",
                        csrPercentage, csrAlaskaNativeStatus);
                Log.i("wwg resp", result);

            } else {
                Toast.makeText(variance.context, "network not available", Toast.LENGTH_SHORT).show();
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
        if (this.result.equals("") || this.result.equals("NO SERVER") || this.result.equals("null") || this.result == null) {
            Toast.makeText(variance.context, "unable to reach server",
                    Toast.LENGTH_SHORT).show();

        } else {
            // Rows fill in order, and any exception stops filling, leaving the remaining rows
            // unchanged.
            try {
                variance.imagingTitle.setText("Imaging (CT/PET Scans, MRIs)");
                variance.imagingName1.setText(ConnectHealthApi.testingItems.get(0).get("name1"));
                variance.imagingCopayInNetwork.setText(ConnectHealthApi.testingItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
                variance.imagingCopayOutNetwork.setText(ConnectHealthApi.testingItems.get(0).get("COPAY_OUT_NET"));
                variance.imagingName2.setText(ConnectHealthApi.testingItems.get(0).get("name2"));
                variance.imagingCoinsInNetwork.setText(ConnectHealthApi.testingItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
                variance.imagingCoinsOutNetwork.setText(ConnectHealthApi.testingItems.get(0).get("COINS_OUT_NET"));

                variance.allergyTitle.setText("Allergy Testing");
                variance.allergyName1.setText(ConnectHealthApi.testingItems.get(1).get("name1"));
                variance.allergyCopayInNetwork.setText(ConnectHealthApi.testingItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
                variance.allergyCopayOutNetwork.setText(ConnectHealthApi.testingItems.get(1).get("COPAY_OUT_NET"));
                variance.allergyName2.setText(ConnectHealthApi.testingItems.get(1).get("name2"));
                variance.allergyCoinsInNetwork.setText(ConnectHealthApi.testingItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
                variance.allergyCoinsOutNetwork.setText(ConnectHealthApi.testingItems.get(1).get("COINS_OUT_NET"));


                variance.xrayTitle.setText("X-rays and Diagnostic Imaging");
                variance.xrayName1.setText(ConnectHealthApi.testingItems.get(2).get("name1"));
                variance.xrayCopayInNetwork.setText(ConnectHealthApi.testingItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
                variance.xrayCopayOutNetwork.setText(ConnectHealthApi.testingItems.get(2).get("COPAY_OUT_NET"));
                variance.xrayName2.setText(ConnectHealthApi.testingItems.get(2).get("name2"));
                variance.xrayCoinsInNetwork.setText(ConnectHealthApi.testingItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
                variance.xrayCoinsOutNetwork.setText(ConnectHealthApi.testingItems.get(2).get("COINS_OUT_NET"));


                variance.labTitle.setText("Laboratory Outpatient and Professional Services");
                variance.labName1.setText(ConnectHealthApi.testingItems.get(3).get("name1"));
                variance.labCopayInNetwork.setText(ConnectHealthApi.testingItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
                variance.labCopayOutNetwork.setText(ConnectHealthApi.testingItems.get(3).get("COPAY_OUT_NET"));
                variance.labName2.setText(ConnectHealthApi.testingItems.get(3).get("name2"));
                variance.labCoinsInNetwork.setText(ConnectHealthApi.testingItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
                variance.labCoinsOutNetwork.setText(ConnectHealthApi.testingItems.get(3).get("COINS_OUT_NET"));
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
        variance.progressDialog = new ProgressDialog(variance.context);
        variance.progressDialog.setMessage("Please Wait...");
        variance.progressDialog.show();
        // Not cancelable, so the user can't close it while the request runs.
        variance.progressDialog.setCancelable(false);
    }
}
