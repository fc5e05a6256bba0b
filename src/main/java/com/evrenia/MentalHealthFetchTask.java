/*
 * Fetches four mental-health benefit categories through activity.helper and fills a twelve-row
 * table on the MentalHealth screen. onPreExecute shows a non-cancelable progress dialog.
 * doInBackground sends the category names with the saved plan and csr preferences and keeps the
 * raw reply. onPostExecute dismisses the dialog, rejects empty or sentinel replies, and reads the
 * static ConnectHealthApi.mhbItems list by position. Item i fills rows 3i+2 and 3i+3, under a
 * header row 3i+1 whose text is a literal, not server data.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class MentalHealthFetchTask  extends AsyncTask {

    final MentalHealth activity;
    /**
     * Remains empty when there is no network or the call throws, so onPostExecute then shows the
     * unreachable-server toast.
     */
    String response = "";

    MentalHealthFetchTask(MentalHealth mentalHealth) {
        super();
        activity = mentalHealth;
    }

    /**
     * The return value is always null; the result is handed over through the response field.
     */
    private String fetchData() {
        try {
            if (activity.helper.isNetworkAvailable(activity.self)) {
                // The four names are sent in this order, and onPostExecute's literal header rows
                // and mhbItems indices 0 to 3 follow the same order.
                response = activity.helper.getMhbBenefits(
                        ConnectHealthApi.getPreference(activity.self, "plan_id"),
                        "Substance Abuse Disorder Inpatient Services",
                        "Substance Abuse Disorder Outpatient Services",
                        "Mental/Behavioral Health Outpatient Services",
                        "Mental/Behavioral Health Inpatient Services",
                        ConnectHealthApi.getPreference(activity.self, "csr_percentage_value"),
                        ConnectHealthApi.getPreference(activity.self, "csr_alaska_native_status"));
                Log.i("wwg resp", response);
            } else {
                // Toasts must be shown on the UI thread, so the message is posted from the worker
                // thread.
                activity.self.runOnUiThread(() -> Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Dismisses the dialog as soon as the call fails; onPostExecute dismisses it again
            // later.
            activity.progressDialog.dismiss();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        activity.progressDialog.dismiss();
        // A null or empty reply, or the literal replies "NO SERVER" or "null", is treated as a
        // failed call.
        if (response == null || response.equals("") || response.equals("NO SERVER") || response.equals("null")) {
            Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
        } else {
            try {

                // row1
                activity.row1Medc1.setText("Substance Abuse Disorder Inpatient Services");

                // row2
                activity.row2Medc1.setText(ConnectHealthApi.mhbItems.get(0).get("name1"));
                // Column 1 holds the row label, column 2 the in-network value and column 3 the
                // out-of-network value; rows read with name1 show copay, rows read with name2 show
                // coinsurance.
                activity.row2Medc2.setText(ConnectHealthApi.mhbItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.row2Medc3.setText(ConnectHealthApi.mhbItems.get(0).get("COPAY_OUT_NET"));

                // row3
                activity.row3Medc1.setText(ConnectHealthApi.mhbItems.get(0).get("name2"));
                activity.row3Medc2.setText(ConnectHealthApi.mhbItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
                activity.row3Medc3.setText(ConnectHealthApi.mhbItems.get(0).get("COINS_OUT_NET"));

                // row4
                activity.row4Medc1.setText("Substance Abuse Disorder Outpatient Services");

                // row5
                activity.row5Medc1.setText(ConnectHealthApi.mhbItems.get(1).get("name1"));
                activity.row5Medc2.setText(ConnectHealthApi.mhbItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.row5Medc3.setText(ConnectHealthApi.mhbItems.get(1).get("COPAY_OUT_NET"));

                // row6
                activity.row6Medc1.setText(ConnectHealthApi.mhbItems.get(1).get("name2"));
                activity.row6Medc2.setText(ConnectHealthApi.mhbItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
                activity.row6Medc3.setText(ConnectHealthApi.mhbItems.get(1).get("COINS_OUT_NET"));

                // row7
                activity.row7Medc1.setText("Mental/Behavioral Health Outpatient Services");

                // row8
                activity.row8Medc1.setText(ConnectHealthApi.mhbItems.get(2).get("name1"));
                // For example, item 2 fills row 8 with copay and row 9 with coinsurance, under
                // header row 7.
                activity.row8Medc2.setText(ConnectHealthApi.mhbItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.row8Medc3.setText(ConnectHealthApi.mhbItems.get(2).get("COPAY_OUT_NET"));

                // row9
                activity.row9Medc1.setText(ConnectHealthApi.mhbItems.get(2).get("name2"));
                activity.row9Medc2.setText(ConnectHealthApi.mhbItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
                activity.row9Medc3.setText(ConnectHealthApi.mhbItems.get(2).get("COINS_OUT_NET"));

                // row10
                activity.row10Medc1.setText("Mental/Behavioral Health Inpatient Services");

                // row11
                activity.row11Medc1.setText(ConnectHealthApi.mhbItems.get(3).get("name1"));
                activity.row11Medc2.setText(ConnectHealthApi.mhbItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.row11Medc3.setText(ConnectHealthApi.mhbItems.get(3).get("COPAY_OUT_NET"));

                // row12
                activity.row12Medc1.setText(ConnectHealthApi.mhbItems.get(3).get("name2"));
                activity.row12Medc2.setText(ConnectHealthApi.mhbItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
                activity.row12Medc3.setText(ConnectHealthApi.mhbItems.get(3).get("COINS_OUT_NET"));

            } catch (Exception e) {
                // If mhbItems holds fewer than four items, get throws at the first missing index.
                // The catch only logs it, so rows already set keep their new text and later rows
                // keep their old text.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A new dialog is created per run and stored on the activity for both dismissal paths;
        // being non-cancelable, it stays until the task dismisses it.
        activity.progressDialog = new ProgressDialog(activity.self);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
    }
}
