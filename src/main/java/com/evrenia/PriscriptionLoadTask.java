/*
 * Fetches prescription benefits on a background thread and writes them into the twelve-row,
 * three-column table of a Priscription screen. onPreExecute opens a non-cancelable progress dialog
 * and stores it on the screen. doInBackground runs loadBenefits, which keeps the server text in
 * the result field. onPostExecute then closes the dialog and fills the table. The response text
 * only decides whether the table is filled: the values come from the shared static
 * ConnectHealthApi.prescriptionItems list, which needs at least four maps, one per category, by
 * the time onPostExecute runs.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

/**
 * Loads prescription benefits for the saved plan and fills the prescription table.
 */
final class PriscriptionLoadTask extends AsyncTask {
    /**
     * The owning screen. Its apiServices, activity context, progressDialog and table text views
     * are all reached through this reference.
     */
    final Priscription activity;
    /**
     * Holds the server response. loadBenefits always returns null, so onPostExecute reads this
     * field rather than its argument.
     */
    String result = "";

    PriscriptionLoadTask(final Priscription activity) {
        this.activity = activity;
    }

    /**
     * Runs on the background thread. The plan id and cost-sharing values are read from stored
     * preferences.
     */
    private String loadBenefits() {
        try {
            // With no network, result stays "" and onPostExecute shows the unreachable message.
            if (activity.apiServices.isNetworkAvailable(activity.activity)) {
                // The category names are sent in this order, and the table below reads the items
                // by the same index: 0 Specialty, 1 Preferred Brand, 2 Non-Preferred Brand, 3
                // Generic.
                result = activity.apiServices.getPrescriptionBenefits(ConnectHealthApi.getPreference(activity.activity, "plan_id"),
                        "Specialty Drugs", "Preferred Brand Drugs", "Non-Preferred Brand Drugs", "Generic Drugs",
                        ConnectHealthApi.getPreference(activity.activity, "csr_percentage_value"), ConnectHealthApi.getPreference(activity.activity, "csr_alaska_native_status"));
                Log.i("wwg resp", result);
            }
            else {
                // A Toast must be shown on the UI thread, and this method runs in the background,
                // so the call is posted with runOnUiThread.
                activity.activity.runOnUiThread(() -> Toast.makeText(activity.activity, "network not available", Toast.LENGTH_SHORT).show());
            }
        }
        catch (Exception e) {
            // When the request throws, result has not been assigned and stays "". onPostExecute
            // then dismisses the dialog a second time and shows the unreachable toast.
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The returned null is ignored, since onPostExecute reads the result field instead.
        return loadBenefits();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Dismissed before the check so the dialog closes on both branches.
        activity.progressDialog.dismiss();
        // "", "NO SERVER" and the string "null" are all treated as no response.
        if (this.result == null || this.result.equals("") || this.result.equals("NO SERVER") || this.result.equals("null")) {
            Toast.makeText(activity.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
        }
        else {
            // Each category fills three rows: a header, then name1 with copay in and out of
            // network, then name2 with coinsurance in and out of network.
            try {
                // Only column 1 of the header rows 1, 4, 7 and 10 is written, with fixed text.
                // Their other columns are left as they are.
                activity.prescriptionRow1Col1.setText("Speciality Drugs");
                // The items are read from ConnectHealthApi.prescriptionItems, not from
                // this.result.
                activity.prescriptionRow2Col1.setText(ConnectHealthApi.prescriptionItems.get(0).get("name1"));
                activity.prescriptionRow2Col2.setText(ConnectHealthApi.prescriptionItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.prescriptionRow2Col3.setText(ConnectHealthApi.prescriptionItems.get(0).get("COPAY_OUT_NET"));
                activity.prescriptionRow3Col1.setText(ConnectHealthApi.prescriptionItems.get(0).get("name2"));
                activity.prescriptionRow3Col2.setText(ConnectHealthApi.prescriptionItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
                activity.prescriptionRow3Col3.setText(ConnectHealthApi.prescriptionItems.get(0).get("COINS_OUT_NET"));

                // Index 1 is the second category name sent in the request, so it fills rows 4 to
                // 6.
                activity.prescriptionRow4Col1.setText("Preferred Brand Drugs");
                activity.prescriptionRow5Col1.setText(ConnectHealthApi.prescriptionItems.get(1).get("name1"));
                activity.prescriptionRow5Col2.setText(ConnectHealthApi.prescriptionItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.prescriptionRow5Col3.setText(ConnectHealthApi.prescriptionItems.get(1).get("COPAY_OUT_NET"));
                activity.prescriptionRow6Col1.setText(ConnectHealthApi.prescriptionItems.get(1).get("name2"));
                activity.prescriptionRow6Col2.setText(ConnectHealthApi.prescriptionItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
                activity.prescriptionRow6Col3.setText(ConnectHealthApi.prescriptionItems.get(1).get("COINS_OUT_NET"));

                activity.prescriptionRow7Col1.setText("Non-Preferred Brand Drugs");
                activity.prescriptionRow8Col1.setText(ConnectHealthApi.prescriptionItems.get(2).get("name1"));
                activity.prescriptionRow8Col2.setText(ConnectHealthApi.prescriptionItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.prescriptionRow8Col3.setText(ConnectHealthApi.prescriptionItems.get(2).get("COPAY_OUT_NET"));
                activity.prescriptionRow9Col1.setText(ConnectHealthApi.prescriptionItems.get(2).get("name2"));
                activity.prescriptionRow9Col2.setText(ConnectHealthApi.prescriptionItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
                activity.prescriptionRow9Col3.setText(ConnectHealthApi.prescriptionItems.get(2).get("COINS_OUT_NET"));

                activity.prescriptionRow10Col1.setText("Generic Drugs");
                // With only three maps in the list, get(3) throws here, and rows 10 to 12 keep
                // only the header set just above.
                activity.prescriptionRow11Col1.setText(ConnectHealthApi.prescriptionItems.get(3).get("name1"));
                activity.prescriptionRow11Col2.setText(ConnectHealthApi.prescriptionItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.prescriptionRow11Col3.setText(ConnectHealthApi.prescriptionItems.get(3).get("COPAY_OUT_NET"));
                activity.prescriptionRow12Col1.setText(ConnectHealthApi.prescriptionItems.get(3).get("name2"));
                activity.prescriptionRow12Col2.setText(ConnectHealthApi.prescriptionItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
                activity.prescriptionRow12Col3.setText(ConnectHealthApi.prescriptionItems.get(3).get("COINS_OUT_NET"));
            }
            catch (Exception e) {
                // A short list or any other failure stops the filling midway. Rows already written
                // keep their new text, and the rest keep whatever they showed before.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A new dialog is created on every run and stored on the screen, so loadBenefits can
        // dismiss it when the request fails.
        activity.progressDialog = new ProgressDialog(activity.activity);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.show();
        // Not cancelable, so the back key cannot close the dialog while loading.
        activity.progressDialog.setCancelable(false);
    }
}
