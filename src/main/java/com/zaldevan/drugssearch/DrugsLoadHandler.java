/*
 * Receives the drug catalogue requested in DrugsSearch.onCreate and stores it in the static
 * drugMaps and drugIds lists. onStart shows a non-cancelable progress dialog on the activity,
 * every ending path dismisses it, and a failure also shows a toast. Each array element becomes a
 * map holding drug_name and drug_id, and the same id is appended to drugIds, so both lists keep
 * the same order and length. After the lists are filled, the search adapter is attached to the
 * drug list view.
 */
package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

final class DrugsLoadHandler extends JsonHttpResponseHandler {
    final DrugsSearch search;

    DrugsLoadHandler(DrugsSearch context) {
        search = context;
    }

    @Override
    public final void onStart()
    {
        search.progressDialog = new ProgressDialog(search.context);
        search.progressDialog.setMessage("Please Wait...");
        search.progressDialog.show();
        search.progressDialog.setCancelable(false);
    }

    @Override
    public final void onSuccess(JSONArray jsonarray)
    {
        super.onSuccess(jsonarray);
        Log.i("response",jsonarray.toString());
        search.progressDialog.dismiss();
        try
        {


                if (jsonarray.length() > 0)
                {

                    // Each non-empty reply builds new lists, so a second load does not append to
                    // the first.
                    search.drugMaps = new ArrayList();
                    search.drugIds = new ArrayList();

                    // An exception here, such as a missing drug_name or drug_id key, is swallowed,
                    // so the lists keep only the elements read before it and the adapter is not
                    // attached.
                    try {


                        search.drugMaps.clear();
                        search.drugIds.clear();
                        Log.i("c",jsonarray.toString());

                        if (jsonarray != null) {
                            for (int i = 0; i < jsonarray.length(); i++) {

                                HashMap drug = new HashMap();
                                JSONObject jObj = jsonarray.getJSONObject(i);

                                drug.put("drug_name", jObj.getString("drug_name"));
                                drug.put("drug_id", jObj.getString("drug_id"));
                                search.drugIds.add(jObj.getString("drug_id"));

                                search.drugMaps.add(drug);

                            }

                        }
                        Log.d("list", search.drugMaps.toString());


                        search.drugsListView.setAdapter(search.drugAdapter);


                    } catch (Exception e) {

                    }

                } else
                {
                    search.showMessage("Unable to reach server");
                }

        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        search.progressDialog.dismiss();
    }

    @Override
    public final void onFailure(Throwable error)
    {
        search.progressDialog.dismiss();
        Toast.makeText(search.context, "unable to reach server", Toast.LENGTH_LONG).show();
    }
}
