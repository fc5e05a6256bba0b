/*
 * Loads four benefit categories for the Max_Variance screen in the background and fills its four
 * sections. onPreExecute shows a non-cancelable progress dialog stored on the activity.
 * doInBackground calls getHcsBenefits with the saved plan_id and csr preference values and keeps
 * the raw reply in response. onPostExecute dismisses the dialog, rejects empty or sentinel
 * replies, and then copies name, copay and coinsurance fields from the static
 * ConnectHealthApi.hcsItems list into the activity's views. The reply is only checked here and
 * never parsed, so the views depend on hcsItems being filled by the api call.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class MaxVarianceFetchTask extends AsyncTask {

    final Max_Variance activity;
    /**
     * Starts empty and stays empty when the network is down or the call throws, which makes
     * onPostExecute show the unreachable-server toast.
     */
    String response = "";

    MaxVarianceFetchTask(Max_Variance activity) {
        super();
        this.activity = activity;
    }

    /**
     * The return value is always null; onPostExecute reads the response field rather than its
     * result argument.
     */
    private String fetchData() {
        try {
            // activity.self is the Context used for the network check, the preference reads, the
            // toasts and the progress dialog.
            if (activity.api.isNetworkAvailable(activity.self)) {

                // onPostExecute reads hcsItems indices 0 to 3 in the same order as these
                // four category names.
                response = activity.api.getHcsBenefits(
                        ConnectHealthApi.getPreference(activity.self, "plan_id"),
                        "Transplant",
                        "Radiation", "Chemotherapy",
                        "Infusion Therapy",
                        ConnectHealthApi.getPreference(activity.self, "csr_percentage_value"),
                        ConnectHealthApi.getPreference(activity.self, "csr_alaska_native_status"));

                Log.i("wwg resp", response);
            } else {
                // fetchData runs off the UI thread, so the toast is posted back to it.
                activity.self.runOnUiThread(() -> Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Dismisses the dialog early when the call throws; onPostExecute dismisses it again
            // afterwards.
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
        // Failure is a null reply, an empty reply, or the literal replies "NO SERVER" or "null".
        // Any other text counts as success, even if it is not valid data.
        if (response == null || response.equals("") || response.equals("NO SERVER") || response.equals("null")) {
            Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
        } else {
            try {
                //transplant
                activity.transplantLabel.setText("Transplant");
                // Each section reads six keys from one item: name1 labels the copay row with its
                // in-network and out-of-network amounts, and name2 labels the coinsurance row with
                // the same pair.
                activity.transplantName1.setText(ConnectHealthApi.hcsItems.get(0).get("name1"));
                activity.transplantCopayIn.setText(ConnectHealthApi.hcsItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.transplantCopayOut.setText(ConnectHealthApi.hcsItems.get(0).get("COPAY_OUT_NET"));
                activity.transplantName2.setText(ConnectHealthApi.hcsItems.get(0).get("name2"));
                activity.transplantCoinsIn.setText(ConnectHealthApi.hcsItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
                activity.transplantCoinsOut.setText(ConnectHealthApi.hcsItems.get(0).get("COINS_OUT_NET"));

                //radiation
                activity.radiationLabel.setText("Radiation");
                // Every section reads hcsItems by position, not by category name.
                activity.radiationName1.setText(ConnectHealthApi.hcsItems.get(1).get("name1"));
                activity.radiationCopayIn.setText(ConnectHealthApi.hcsItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.radiationCopayOut.setText(ConnectHealthApi.hcsItems.get(1).get("COPAY_OUT_NET"));
                activity.radiationName2.setText(ConnectHealthApi.hcsItems.get(1).get("name2"));
                activity.radiationCoinsIn.setText(ConnectHealthApi.hcsItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
                activity.radiationCoinsOut.setText(ConnectHealthApi.hcsItems.get(1).get("COINS_OUT_NET"));

                // chemo
                activity.chemotherapyLabel.setText("Chemotherapy");
                activity.chemoName1.setText(ConnectHealthApi.hcsItems.get(2).get("name1"));
                activity.chemoCopayIn.setText(ConnectHealthApi.hcsItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.chemoCopayOut.setText(ConnectHealthApi.hcsItems.get(2).get("COPAY_OUT_NET"));
                activity.chemoName2.setText(ConnectHealthApi.hcsItems.get(2).get("name2"));
                activity.chemoCoinsIn.setText(ConnectHealthApi.hcsItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
                activity.chemoCoinsOut.setText(ConnectHealthApi.hcsItems.get(2).get("COINS_OUT_NET"));

                // infusion
                activity.infusionLabel.setText("Infusion Therapy");
                // Infusion Therapy was sent fourth, so it is read from index 3.
                activity.infusionName1.setText(ConnectHealthApi.hcsItems.get(3).get("name1"));
                activity.infusionCopayIn.setText(ConnectHealthApi.hcsItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.infusionCopayOut.setText(ConnectHealthApi.hcsItems.get(3).get("COPAY_OUT_NET"));
                activity.infusionName2.setText(ConnectHealthApi.hcsItems.get(3).get("name2"));
                activity.infusionCoinsIn.setText(ConnectHealthApi.hcsItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
                activity.infusionCoinsOut.setText(ConnectHealthApi.hcsItems.get(3).get("COINS_OUT_NET"));

            } catch (Exception e) {
                // If hcsItems has fewer than four items, get throws at the first missing index.
                // The catch only logs it, so earlier sections keep their new text and later ones
                // keep their previous text.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A new dialog is built on every run and replaces any earlier one stored on the activity.
        activity.progressDialog = new ProgressDialog(activity.self);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.show();
        // Because it is not cancelable, the back key cannot close the dialog; it stays until this
        // task dismisses it.
        activity.progressDialog.setCancelable(false);
    }
}
