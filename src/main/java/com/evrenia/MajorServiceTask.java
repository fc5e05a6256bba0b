/*
 * Loads major-service benefits for the Major_service screen in three AsyncTask steps. onPreExecute
 * shows a non-cancelable progress dialog and writes the requested types from Plan_Detail.majorTabs
 * into service.params. doInBackground passes those params, with the saved plan_id and csr
 * preferences, to getMajorServiceBenefits and keeps the raw reply in response. onPostExecute
 * dismisses the dialog, rejects empty or sentinel replies, and then fills the views from the
 * static ConnectHealthApi.majorServiceItems list. The reply string is only checked and never
 * parsed here, so the views depend on that list having been filled by the api call.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;

final class MajorServiceTask extends AsyncTask {

    final Major_service service;
    /**
     * Starts empty and stays empty when the network is down or the call throws, so onPostExecute
     * then shows the unreachable-server toast.
     */
    String response = "";

    MajorServiceTask(Major_service service) {
        super();
        this.service = service;
    }

    /**
     * The return value is always null; the result reaches onPostExecute through the response field
     * instead.
     */
    private String fetchData() {
        try {
            if (service.api.isNetworkAvailable(service.activity)) {
                response = service.api.getMajorServiceBenefits(
                        ConnectHealthApi.getPreference(service.activity, "plan_id"),
                        service.params,
                        ConnectHealthApi.getPreference(service.activity, "csr_percentage_value"),
                        ConnectHealthApi.getPreference(service.activity, "csr_alaska_native_status"));
                Log.i("wwg resp", response);
            } else {
                // This runs on the background thread, so the toast is posted to the UI thread.
                service.activity.runOnUiThread(() -> Toast.makeText(service.activity, "network not available", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Dismisses the dialog early on failure; onPostExecute calls dismiss again afterwards.
            service.progressDialog.dismiss();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        service.progressDialog.dismiss();
        // A null reply, an empty reply and the literal replies "NO SERVER" and "null" all count as
        // failure.
        if (response == null || response.equals("") || response.equals("NO SERVER") || response.equals("null")) {
            Toast.makeText(service.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The first tab becomes the heading, matching onPreExecute, where tab 0 was sent
                // as type1. With no tabs, the heading falls back to the same "Oral Surgery"
                // default that was sent to the server.
                if (Plan_Detail.majorTabs.size() > 0) {
                    service.typeView.setText(Plan_Detail.majorTabs.get(0));
                } else {
                    service.typeView.setText("Oral Surgery");
                }
                // Only item 0 is shown, even when several types were requested. If the list is
                // empty, get throws here, and the catch only logs it, leaving the heading already
                // set.
                service.nameView1.setText(ConnectHealthApi.majorServiceItems.get(0).get("name1"));
                service.copayInView1.setText(ConnectHealthApi.majorServiceItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
                service.copayOutView1.setText(ConnectHealthApi.majorServiceItems.get(0).get("COPAY_OUT_NET"));
                service.nameView2.setText(ConnectHealthApi.majorServiceItems.get(0).get("name2"));
                service.coinsInView1.setText(ConnectHealthApi.majorServiceItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
                service.coinsOutView1.setText(ConnectHealthApi.majorServiceItems.get(0).get("COINS_OUT_NET"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A new dialog is created on every run and stored on service, where both fetchData's catch
        // and onPostExecute dismiss it.
        service.progressDialog = new ProgressDialog(service.activity);
        service.progressDialog.setMessage("Please Wait...");
        service.progressDialog.show();
        service.progressDialog.setCancelable(false);
        try {
            // With tabs [A, B], params gets type1=A, type2=B and no="2". With no tabs it gets
            // type="Oral Surgery" and no="1"; the default uses the key "type", not "type1".
            if (Plan_Detail.majorTabs.size() > 0) {
                for (int i = 0; i < Plan_Detail.majorTabs.size(); i++) {
                    service.params.put("type" + (i + 1), Plan_Detail.majorTabs.get(i));
                }
                service.params.put("no", "" + Plan_Detail.majorTabs.size());
            } else {
                service.params.put("type", "Oral Surgery");
                service.params.put("no", "1");
            }
        } catch (JSONException e) {
            // params.put declares JSONException; if it is thrown, the fetch still runs with
            // whatever keys were already added.
            e.printStackTrace();
        }
    }
}
