/*
 * Deletes one saved plan on a background thread and updates the Save_plan screen with the result.
 * onPreExecute shows a non-cancelable progress dialog and stores it in the activity's
 * progressDialog field. doInBackground calls helper.deletePlan and keeps the reply in the response
 * field. onPostExecute dismisses that dialog and, for a "Deleted" reply, removes the row held in
 * Save_plan.planView.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class DeletePlanTask extends AsyncTask<String,String,String> {
    String response = "";
    final Save_plan planActivity;

    DeletePlanTask(Save_plan planActivity) {
        super();
        this.planActivity = planActivity;
    }

    @Override
    protected String doInBackground(String... planIds) {
        return this.deletePlan(planIds);
    }

    /**
     * Only planIds[0] is sent, together with Save_plan.udid. Any further ids are ignored.
     */
    private String deletePlan(String... planIds) {
        try {
            if (this.planActivity.helper.isNetworkAvailable(this.planActivity.self)) {
                this.response = this.planActivity.helper.deletePlan(planIds[0], Save_plan.udid);
                Log.i("wwg resp", this.response);
            }
            else {
                // Toasts have to run on the UI thread, so this message is posted through
                // runOnUiThread. response stays "", and onPostExecute then also reports the server
                // as unreachable.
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
    protected void onPostExecute(String result) {
        this.planActivity.progressDialog.dismiss();
        // Also reports failure when ConnectHealthApi.planItems is empty, even if the server answered.
        if (this.response==null || this.response.equals("") || this.response.equals("NO SERVER") || this.response.equals("null")
                || ConnectHealthApi.planItems.size() <= 0) {
            Toast.makeText(this.planActivity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (this.response.equals("Deleted")) {
                // Removes whatever view Save_plan.planView refers to, so that field has to point
                // at the row being deleted before this task runs.
                Save_plan.planListLayout.removeView(Save_plan.planView);
                Toast.makeText(this.planActivity.self, "Plan was deleted successfully.", Toast.LENGTH_SHORT).show();
            }
            else if (this.response.equals("unsuccessful")) {
                Toast.makeText(this.planActivity.self, "unable to delete plan", Toast.LENGTH_SHORT).show();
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
        this.planActivity.progressDialog.setMessage("Please Wait...");
        this.planActivity.progressDialog.show();
        this.planActivity.progressDialog.setCancelable(false);
    }
}
