/*
 * Loads the additional benefits of the chosen plan for Benefits_Variance and writes them into its
 * rows. onPreExecute runs on the UI thread: it shows a blocking progress dialog and fills
 * owner.benefitsJson with the benefit types. doInBackground sends that JSON, with the saved plan
 * and CSR preferences, through owner.util.addBenefits and keeps the reply in response.
 * onPostExecute closes the dialog and, for a usable reply, copies fields from the first entry of
 * ConnectHealthApi.addBenefitItems into the rows.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;


import org.json.JSONException;

final class BenefitsLoadTask extends AsyncTask {

    BenefitsLoadTask(Benefits_Variance owner) {
        response = "";
        this.owner = owner;
    }

    /**
     * Always returns null, because the reply travels in the response field. With no network,
     * response keeps its constructor value "", so onPostExecute also shows the server toast after
     * the network toast.
     */
    private String fetchPlanData() {
        Log.i("csr...", ConnectHealthApi.getPreference(owner.activity, "csr_percentage_value"));
        try {
            if (ConnectHealthApi.isNetworkAvailable(owner.activity)) {
                response = owner.util.addBenefits(ConnectHealthApi.getPreference(owner.activity, "plan_id"), owner.benefitsJson, ConnectHealthApi.getPreference(owner.activity, "csr_percentage_value"), ConnectHealthApi.getPreference(owner.activity, "csr_alaska_native_status"));
                Log.i("wwg resp", response);
                return null;
            } else {
                // This runs on a background thread, so the toast is posted to the UI thread.
                owner.activity.runOnUiThread(() -> Toast.makeText(owner.activity, "network not available", Toast.LENGTH_SHORT).show());
                return null;
            }
        } catch (Exception exception) {

            exception.printStackTrace();
            owner.progressDialog.dismiss();
        }
        return null;
    }

    protected final Object doInBackground(Object[] params) {
        return fetchPlanData();

    }

    protected final void onPostExecute(Object result) {

        owner.progressDialog.dismiss();
        // A null reply, an empty one, or the literal strings "NO SERVER" or "null" all count as
        // failure. The next check is the exact negation, so only one branch runs.
        if (response == null || response.equals("") || response.equals("NO SERVER") || response.equals("null")) {

            Toast.makeText(owner.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
        }

        if (response != null && !response.equals("") && !response.equals("NO SERVER") && !response.equals("null")) {
            try {
                if (Plan_Detail.additionalTabs.size() > 0) {
                    owner.row1Adc1.setText(Plan_Detail.additionalTabs.get(0));

                } else {
                    owner.row1Adc1.setText("Abortion for Which Public Funding is Prohibited");
                }

                owner.row2Adc1.setText(ConnectHealthApi.addBenefitItems.get(0).get("name1"));

                owner.row2Adc2.setText(ConnectHealthApi.addBenefitItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));

                owner.row2Adc3.setText(ConnectHealthApi.addBenefitItems.get(0).get("COPAY_OUT_NET"));

                owner.row3Adc2.setText(ConnectHealthApi.addBenefitItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));

                owner.row3Adc3.setText(ConnectHealthApi.addBenefitItems.get(0).get("COINS_OUT_NET"));

                owner.row3Adc1.setText(ConnectHealthApi.addBenefitItems.get(0).get("name2"));

                // Row 4 is filled only when Limit_Quantity is something other than "Not
                // Applicable"; otherwise it keeps its layout text.
                if (!ConnectHealthApi.addBenefitItems.get(0).get("Limit_Quantity").equals("Not Applicable"))
                {
                    owner.row4Adc1.setText(ConnectHealthApi.addBenefitItems.get(0).get("name3"));

                    owner.row4Adc2.setText(ConnectHealthApi.addBenefitItems.get(0).get("Limit_Quantity"));

                    owner.row4Adc3.setText("");

                }

            } catch (Exception exception) {
               // An empty addBenefitItems list or a failing lookup lands here, and rows set before
               // the failure keep their new text.
               exception.printStackTrace();
            }

        }

    }

    protected final void onPreExecute() {
        super.onPreExecute();
        owner.progressDialog = new ProgressDialog(owner.activity);
        owner.progressDialog.setMessage("Please Wait...");
        owner.progressDialog.show();
        owner.progressDialog.setCancelable(false);

        try {

            // Each tab becomes a numbered key: tabs ["A","B"] give type1=A, type2=B and no="2".
            // With no tabs, the same default type used for row 1 is sent with no="1".
            if (Plan_Detail.additionalTabs.size() > 0) {
                for (int i = 0; i < Plan_Detail.additionalTabs.size(); i++) {
                    owner.benefitsJson.put("type" + (i + 1), Plan_Detail.additionalTabs.get(i));

                }

                owner.benefitsJson.put("no", String.valueOf(Plan_Detail.additionalTabs.size()));

            } else {
                owner.benefitsJson.put("type1", "Abortion for Which Public Funding is Prohibited");

                owner.benefitsJson.put("no", "1");

            }

        } catch (JSONException e) {

           e.printStackTrace();
        }
    }

    String response;
    final Benefits_Variance owner;
}
