/*
 * Looks up the counties for the zip code held by DrugsSearch off the UI thread and fills the
 * county spinner with them. onPreExecute shows a non-cancelable progress dialog stored on the
 * activity. doInBackground calls the helper and keeps the raw reply in the response field.
 * onPostExecute dismisses the dialog, checks that reply, and builds the spinner from
 * ConnectHealthApi.countyItems, or hides the county row when there is no match.
 */
package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.evrenia.ConnectHealthApi;

import java.util.ArrayList;
import java.util.List;

final class CountyLookupTask extends AsyncTask
{
    final DrugsSearch search;
    String response;

    CountyLookupTask(DrugsSearch context)
    {
        super();
        search = context;
        response = "";
    }

    /**
     * Returns null in every path; the real output is the response field, which stays empty when
     * the network is down or the call throws.
     */
    private String fetchCounty()
    {
        try
        {
            if(search.helper.isNetworkAvailable(search.context)){
                response = search.helper.getCountiesByZip(search.zipCode);
                Log.i("wwg resp", response);
            }else{
                // This runs on the background thread, so the toast is posted through
                // runOnUiThread.
                search.runOnUiThread(() -> Toast.makeText(search.context,"network not available", Toast.LENGTH_SHORT).show());
            }

        } catch (Exception e) {
            e.printStackTrace();
            search.progressDialog.dismiss();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return fetchCounty();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        search.progressDialog.dismiss();
        // An empty reply, NO SERVER and the literal text null are all treated as an unreachable
        // server.
        if(response != null && !response.equals("") && !response.equals("NO SERVER") && !response.equals("null"))
        {
            try
            {

                // Only the first entry is checked for the no-match marker; otherwise each entry's
                // County value becomes one spinner item, so three county maps give three choices.
                if (ConnectHealthApi.countyItems.get(0).get("County").equals("No Match Found"))
                {
                    search.selectedCounty= "";
                    search.countyLayout.setVisibility(View.GONE);
                    Toast.makeText(search.context,"Please enter valid zip code", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    List counties = new ArrayList();
                    for (int index = 0; index < ConnectHealthApi.countyItems.size(); index++)
                    {
                        counties.add(ConnectHealthApi.countyItems.get(index).get("County"));
                    }


                    ArrayAdapter adapter = new ArrayAdapter(search.context, android.R.layout.simple_spinner_item,counties);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    search.countySpinner.setAdapter(adapter);
                    search.countyLayout.setVisibility(View.VISIBLE);
                }

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        else
            Toast.makeText(search.context, "unable to reach server", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        search.progressDialog = new ProgressDialog(search.context);
        search.progressDialog.setMessage("Getting details of County ...");
        search.progressDialog.show();
        search.progressDialog.setCancelable(false);
    }
}
