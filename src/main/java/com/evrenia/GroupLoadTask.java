/*
 * Loads the FAQ group list off the UI thread. onPreExecute shows a non-cancelable progress dialog
 * stored in group.progressDialog, doInBackground fetches the groups through the group's helper
 * into the response field, and onPostExecute dismisses the dialog and binds
 * ConnectHealthApi.faqGroups to groupList. The rows come from that shared collection, not from the
 * response text; the text only decides whether the adapter is set.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.SimpleAdapter;
import android.widget.Toast;

final class GroupLoadTask extends AsyncTask {

    final Faq_Group group;
    String response = "";

    GroupLoadTask(Faq_Group group) {
        this.group = group;
    }

    /**
     * This method always returns null, and its outcome is passed through the response field
     * instead. With no network, the Toast is posted with runOnUiThread because this code runs on a
     * background thread.
     */
    private String fetchGroups() {
        try {
            if (ConnectHealthApi.isNetworkAvailable(this.group.self)) {
                response = this.group.helper.fetchFaqGroups();
                Log.i("wwg resp", response);
            } else {
                this.group.self.runOnUiThread(() -> Toast.makeText(this.group.self, "network not available", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.group.progressDialog.dismiss();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return fetchGroups();
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.group.progressDialog.dismiss();
        // Empty text, "NO SERVER", "null" or an empty faqGroups list each lead to the Toast. When
        // offline, for example, response stays "" and this branch shows a second Toast.
        if (response != null && !response.equals("") && !response.equals("NO SERVER")
                && !response.equals("null")
                && ConnectHealthApi.faqGroups.size() > 0) {
            try {
                SimpleAdapter adapter = new SimpleAdapter(this.group.self,
                        ConnectHealthApi.faqGroups,
                        R.layout.group_list,
                        new String[]{"group_name"}, new int[]{R.id.name_group});
                this.group.groupList.setAdapter(adapter);
                Log.i("asdasdsad", "dasdsad");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this.group.self, "unable to reach server", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.group.progressDialog = new ProgressDialog(this.group.self);
        this.group.progressDialog.setMessage("Please Wait...");
        this.group.progressDialog.show();
        this.group.progressDialog.setCancelable(false);
    }
}
