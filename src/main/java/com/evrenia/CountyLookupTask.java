/*
 * Fetches the counties for a zip code off the main thread and puts them into
 * IncomeDetailsActivity's county spinner. The reply text in response only decides whether the
 * result is usable; the names shown are read from the shared ConnectHealthApi.countyItems list.
 * When backData holds a county name, that county is then preselected and copied into countyName.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up counties for the zip code in activity.lookupZipCode and fills the county spinner. The
 * progress dialog shown in onPreExecute is dismissed in onPostExecute.
 */
final class CountyLookupTask extends AsyncTask {
    final IncomeDetailsActivity activity;
    /**
     * Starts as "", so an offline run reads as a failed reply in onPostExecute.
     */
    String response;

    CountyLookupTask(IncomeDetailsActivity activity) {
        super();
        this.activity = activity;

        response = "";
    }

    /**
     * Runs on the worker thread, which is why the toast goes through runOnUiThread. It returns
     * null, so onPostExecute ignores its argument.
     */
    private String fetchCountyData() {
        try {
            if (activity.apiHelper.isNetworkAvailable(activity.activity)) {
                response = activity.apiHelper.getCountiesByZip(activity.lookupZipCode);
                Log.i("wwg resp", response);
            } else {
                activity.runOnUiThread(() -> Toast.makeText(activity.activity, "network not available", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }

        return null;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        return fetchCountyData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        activity.progressDialog.dismiss();

        // The reply is usable only if it is non-null, not "", not "NO SERVER" or "null", and
        // countyItems is non-empty. Anything else gives the unreachable-server toast.
        if (response != null && !response.equals("") && !response.equals("NO SERVER") && !response.equals("null")
                && ConnectHealthApi.countyItems.size() > 0) {
            try {
                // A first entry of "No Match Found" means the zip has no counties, so the row is
                // hidden and countyName is cleared.
                if (!ConnectHealthApi.countyItems.get(0).get("County").equals("No Match Found")) {
                    List counties = new ArrayList();

                    int i = 0;
                    while (i < ConnectHealthApi.countyItems.size()) {
                        counties.add(ConnectHealthApi.countyItems.get(i).get("County"));
                        i++;
                    }
                    ArrayAdapter dataAdapter = new ArrayAdapter(activity.activity, android.R.layout.simple_spinner_item, counties);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    IncomeDetailsActivity.countySpinner.setAdapter(dataAdapter);
                    activity.countyLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.countyName = "";
                    activity.countyLayout.setVisibility(View.GONE);
                    Toast.makeText(activity.activity, "Please enter valid zip code", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (IncomeDetailsActivity.backData.getString("county_name").equals("")) {
                    return;
                }

                // ArrayAdapter.getPosition finds the saved name in the list. For example, "Kent"
                // in ["Adams", "Kent"] gives 1, and a name not in the list gives -1.
                int spinnerPosition = ((ArrayAdapter) IncomeDetailsActivity.countySpinner.getAdapter()).getPosition(
                        IncomeDetailsActivity.backData.getString("county_name").trim());
                IncomeDetailsActivity.countySpinner.setSelection(spinnerPosition);
                activity.countyName = IncomeDetailsActivity.backData.getString("county_name").trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // Stored on the activity so that fetchCountyData and onPostExecute can dismiss it. It is
        // not cancelable, so the screen waits for the result.
        activity.progressDialog = new ProgressDialog(activity.activity);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
    }
}
