/*
 * Fetches three medical-device benefit categories for the MedialDeviec screen and fills their
 * sections. onPreExecute shows a blocking progress dialog. doInBackground calls
 * getMedicalDeviceBenefits with the saved plan and csr preferences and keeps the raw reply.
 * onPostExecute dismisses the dialog and, unless the reply is empty or a sentinel, reads the
 * static ConnectHealthApi.medicalDeviceItems list by position. The first and third items also
 * drive optional limit rows, shown or hidden by their Limit_Quantity value. The reply itself is
 * never parsed here.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class MedicalDeviceFetchTask extends AsyncTask {

    final MedialDeviec activity;
    /**
     * Stays empty when the network is unavailable or the call throws, so onPostExecute reports
     * that the server could not be reached.
     */
    String response = "";

    MedicalDeviceFetchTask(MedialDeviec medialDeviec) {
        super();
        activity = medialDeviec;
    }

    /**
     * The return value is always null; the reply reaches onPostExecute only through the response
     * field.
     */
    private  String fetchData() {
        // This log runs before the try block, so anything it throws bypasses the handler that
        // dismisses the dialog.
        Log.i("csr...", ConnectHealthApi.getPreference(activity.self, "csr_percentage_value"));

        try {
            if (activity.api.isNetworkAvailable(activity.self)) {

                // The three category names are sent in this order, and onPostExecute reads
                // medicalDeviceItems indices 0, 1 and 2 in the same order.
                response = activity.api.getMedicalDeviceBenefits(
                        ConnectHealthApi.getPreference(activity.self, "plan_id"),
                        "Durable Medical Equipment",
                        "Prosthetic Devices", "Hearing Aids",
                        ConnectHealthApi.getPreference(activity.self, "csr_percentage_value"),
                        ConnectHealthApi.getPreference(activity.self, "csr_alaska_native_status"));

                Log.i("wwg resp", response);
            } else {
                // The toast is posted to the UI thread because fetchData runs on the background
                // worker.
                activity.self.runOnUiThread(() -> Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Dismisses the dialog early on failure; onPostExecute dismisses it again.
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
        // A null or empty reply, or the literal text "NO SERVER" or "null", counts as failure.
        if (response == null || response.equals("") || response.equals("NO SERVER") || response.equals("null")) {
            Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
        } else {
            try {

                //durable dev
                activity.durableLabel.setText("Durable Medical Equipment");
                // Each section reads six keys from one item: name1 with in-network and
                // out-of-network copay, then name2 with in-network and out-of-network coinsurance.
                activity.durableName1.setText(ConnectHealthApi.medicalDeviceItems.get(0).get("name1"));
                activity.durableCopayIn.setText(ConnectHealthApi.medicalDeviceItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.durableCopayOut.setText(ConnectHealthApi.medicalDeviceItems.get(0).get("COPAY_OUT_NET"));
                activity.durableName2.setText(ConnectHealthApi.medicalDeviceItems.get(0).get("name2"));
                activity.durableCoinsIn.setText(ConnectHealthApi.medicalDeviceItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
                activity.durableCoinsOut.setText(ConnectHealthApi.medicalDeviceItems.get(0).get("COINS_OUT_NET"));

                // Only the exact text "Not Applicable" hides the limit row; any other value shows
                // it, with name3 as the label and the value itself as the quantity. A missing key
                // gives null, so equals throws and the catch below skips every later section.
                if (ConnectHealthApi.medicalDeviceItems.get(0).get("Limit_Quantity").equals("Not Applicable")) {
                    activity.limitLayout1.setVisibility(View.GONE);
                } else {
                    activity.limitLayout1.setVisibility(View.VISIBLE);
                    activity.limitNameView1.setText(ConnectHealthApi.medicalDeviceItems.get(0).get("name3"));
                    activity.limitQuantityView1.setText(ConnectHealthApi.medicalDeviceItems.get(0).get("Limit_Quantity"));
                    // Clears the note view each time the row is shown.
                    activity.limitNoteView1.setText("");
                }

                //prosthetic
                activity.prostheticLabel.setText("Prosthetic Devices");
                // The prosthetic section has no limit row, so Limit_Quantity is never read for
                // item 1.
                activity.prostheticName1.setText(ConnectHealthApi.medicalDeviceItems.get(1).get("name1"));
                activity.prostheticCopayIn.setText(ConnectHealthApi.medicalDeviceItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.prostheticCopayOut.setText(ConnectHealthApi.medicalDeviceItems.get(1).get("COPAY_OUT_NET"));
                activity.prostheticName2.setText(ConnectHealthApi.medicalDeviceItems.get(1).get("name2"));
                activity.prostheticCoinsIn.setText(ConnectHealthApi.medicalDeviceItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
                activity.prostheticCoinsOut.setText(ConnectHealthApi.medicalDeviceItems.get(1).get("COINS_OUT_NET"));


                //hearing
                activity.hearingLabel.setText("Hearing Aids");
                activity.hearingName1.setText(ConnectHealthApi.medicalDeviceItems.get(2).get("name1"));
                activity.hearingCopayIn.setText(ConnectHealthApi.medicalDeviceItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.hearingCopayOut.setText(ConnectHealthApi.medicalDeviceItems.get(2).get("COPAY_OUT_NET"));
                activity.hearingName2.setText(ConnectHealthApi.medicalDeviceItems.get(2).get("name2"));
                activity.hearingCoinsIn.setText(ConnectHealthApi.medicalDeviceItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
                activity.hearingCoinsOut.setText(ConnectHealthApi.medicalDeviceItems.get(2).get("COINS_OUT_NET"));

                // Applies the same limit rule to item 2, driving the limitLayout3 views. Limit
                // view numbering follows the item position, so no limitLayout2 views are set here.
                if (ConnectHealthApi.medicalDeviceItems.get(2).get("Limit_Quantity").equals("Not Applicable")) {
                    activity.limitLayout3.setVisibility(View.GONE);
                } else {
                    activity.limitLayout3.setVisibility(View.VISIBLE);
                    activity.limitNameView3.setText(ConnectHealthApi.medicalDeviceItems.get(2).get("name3"));
                    activity.limitQuantityView3.setText(ConnectHealthApi.medicalDeviceItems.get(2).get("Limit_Quantity"));
                    activity.limitNoteView3.setText("");
                }

            } catch (Exception e) {
                // A short list or a missing key stops filling at that point; the catch only logs
                // it, and sections already filled keep their new text.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A new dialog is made on every run and stored on the activity, where fetchData's catch
        // and onPostExecute dismiss it.
        activity.progressDialog = new ProgressDialog(activity.self);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
    }
}
