/*
 * Fetches the saved plans for Save_plan.udid on a background thread and rebuilds Save_plan's plan
 * list. onPreExecute shows a non-cancelable "Loading Plans..." dialog and stores it in the
 * activity's progressDialog field. fetchPlans stores the server reply in response. onPostExecute
 * dismisses the dialog, stops on an empty or error reply, and otherwise builds one row per entry
 * of ConnectHealthApi.planItems through createPlanView. The rows come from planItems; response is
 * only checked for failure markers.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

final class LoadPlansTask extends AsyncTask<Object,Object,Object> {
    String response = "";
    final Save_plan planActivity;


    LoadPlansTask(Save_plan planActivity) {
        super();
        this.planActivity = planActivity;
    }

    @Override
    protected Object doInBackground(Object... values) {
        return this.fetchPlans();
    }

    private String fetchPlans() {
        try {
            if (this.planActivity.helper.isNetworkAvailable(this.planActivity.self)) {
                this.response = this.planActivity.helper.getPlans(Save_plan.udid);
                Log.i("wwg resp", this.response);
            }
            else {
                // Posted to the UI thread because a toast cannot be shown from the background
                // thread; response stays "".
                this.planActivity.self.runOnUiThread(() -> Toast.makeText(this.planActivity.self, "network not available", Toast.LENGTH_SHORT).show());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.planActivity.progressDialog.dismiss();
        }
        // The result is always null; onPostExecute reads the response field instead.
        return null;
    }


    @Override
    protected void onPostExecute(Object result) {
        this.planActivity.progressDialog.dismiss();
        // A missing network leaves response as "", so that case also ends here, after the
        // no-network toast.
        if (this.response==null || this.response.equals("") || this.response.equals("NO SERVER") || this.response.equals("null")) {
            Toast.makeText(this.planActivity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Rows come from the shared ConnectHealthApi.planItems. An empty list shows the no-plans
            // dialog instead.
            if (ConnectHealthApi.planItems.size() > 0) {
                String planName = null;
                String imageUrl = null;
                String planId = null;
                String rate = null;
                HashMap<String, String> map = null;
                // Clearing first stops a repeated load from adding duplicate rows: with three
                // entries in planItems, the layout always ends with exactly three rows.
                if (Save_plan.planListLayout.getChildCount() > 0) {
                    Save_plan.planListLayout.removeAllViews();
                }
                // Each map supplies plan_name, logo_url, rate and plan_id. A missing key yields
                // null, which is passed to createPlanView unchanged.
                for (int i = 0; i < ConnectHealthApi.planItems.size(); ++i) {
                    map = ConnectHealthApi.planItems.get(i);
                    planName = map.get("plan_name");
                    imageUrl = map.get("logo_url");
                    rate = map.get("rate");
                    planId = map.get("plan_id");
                    Save_plan.planListLayout.addView(planActivity.createPlanView(planName, imageUrl, rate, planId));
                }
            }
            else {
                this.planActivity.showNoPlansDialog();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.planActivity.progressDialog = new ProgressDialog(this.planActivity.self);
        this.planActivity.progressDialog.setMessage("Loading Plans...");
        this.planActivity.progressDialog.show();
        this.planActivity.progressDialog.setCancelable(false);
    }


    @Override
    protected void onProgressUpdate(Object ... progress) {
        // The cast needs a String as the first progress value, or it throws ClassCastException.
        Log.e("flag", (String)progress[0]);
    }
}
