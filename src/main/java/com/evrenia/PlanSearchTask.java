/*
 * Runs a plan search for a household described by saved preferences. On the UI thread,
 * onPreExecute shows a progress dialog and copies preferences, child details and the stored
 * provider list into the shared ConnectHealthApi.countyMap. It then seeds or rearranges
 * ConnectHealthApi.zipItems. fetchPlans sends zipItems and the saved "udid" preference to
 * helper.getRateByUdid in the background. onPostExecute dismisses the dialog and clears
 * StopForPlanActivity.spouseNames. It then lists helper.udidRates or shows the error from its
 * single entry.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

final class PlanSearchTask extends AsyncTask<Object, Object, Object> {
    final Result_Plan activity;
    String response = "";

    PlanSearchTask(Result_Plan activity)
    {
        this.activity = activity;
    }

    /**
     * Runs off the UI thread and always returns null; onPostExecute reads response and
     * helper.udidRates instead.
     */
    private String fetchPlans()
    {
        try
        {
            if (activity.helper.isNetworkAvailable(activity.self))
            {
                activity.getParent();
                // Offline, response stays "", and onPostExecute reports the server as unreachable
                // as well.
                response = activity.helper.getRateByUdid(ConnectHealthApi.zipItems, activity.helper.getPreference(activity.self,"udid"));
                Log.i("wwg resp", response);
            }
            else
            {
                activity.runOnUiThread(() -> Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            activity.progressDialog.dismiss();
        }
        return null;
    }

    @Override
	protected final Object doInBackground(Object... voids)
    {
		return fetchPlans();
	}
	
	@Override
	protected final void onPostExecute(Object result)
    {
		activity.progressDialog.dismiss();
        StopForPlanActivity.spouseNames.clear();
		// null, "", "NO SERVER", the text "null" or a null udidRates all lead to the "unable to
		// reach server" toast.
		if(response!=null && !response.equals("") && !response.equals("NO SERVER") && !response.equals("null") && activity.helper.udidRates!=null)
		{
			// Two or more entries are plan rows and go to PlanListAdapter.
			if(activity.helper.udidRates.size()>1)
			{
				try
				{
					PlanListAdapter planListAdapter = new PlanListAdapter(activity.self, activity.helper.udidRates);
					activity.planList.setAdapter(planListAdapter);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
                // A lone entry is a status row. A non-"0" "Error" is shown in a dialog. Unlike the
                // income search, the search state is not cleared here.
                if(!activity.helper.udidRates.get(0).get("Error").equals("0"))
                {
                    activity.showErrorDialog(activity.helper.udidRates.get(0).get("Error"));
                }
			}
		}
		else
		{
			Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected final void onPreExecute()
    {
		super.onPreExecute();
		// A "providerlist" extra of "Not Sure" gives a plain dialog. Any other value is used as
		// the title, with MyCurrentActivity.backgroundDrawable as the icon.
		if (activity.getIntent().getStringExtra("providerlist").equals("Not Sure"))
		{
			activity.progressDialog = new ProgressDialog(activity.self);
			activity.progressDialog.setMessage("Searching Plans...");
			activity.progressDialog.show();
			activity.progressDialog.setCancelable(false);
		}
		else
		{
			activity.progressDialog = new ProgressDialog(activity.self);
			activity.progressDialog.setTitle(activity.getIntent().getStringExtra("providerlist"));
			activity.progressDialog.setIcon(MyCurrentActivity.backgroundDrawable);
			activity.progressDialog.setMessage("Searching Plans...");
			activity.progressDialog.show();
			activity.progressDialog.setCancelable(false);
			activity.progressDialog.setProgress(0); 
			activity.progressDialog.setMax(100); 
			activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		try
		{
			// Each key is copied from the preference of the same name, so countyMap mirrors
			// whatever the earlier screens saved.
			ConnectHealthApi.countyMap.put("county_name", activity.helper.getPreference(activity.self,"county_name"));
            ConnectHealthApi.countyMap.put("tobacco_user",activity.helper.getPreference(activity.self,"tobacco_user"));
			ConnectHealthApi.countyMap.put("age", activity.helper.getPreference(activity.self,"age"));
			ConnectHealthApi.countyMap.put("provider_list", activity.helper.getPreference(activity.self,"provider_list"));
			ConnectHealthApi.countyMap.put("plan_type", activity.helper.getPreference(activity.self,"plan_type"));
			ConnectHealthApi.countyMap.put("monthly_price", activity.helper.getPreference(activity.self,"monthly_price"));
			ConnectHealthApi.countyMap.put("metal_tier", activity.helper.getPreference(activity.self,"metal_tier"));
			ConnectHealthApi.countyMap.put("sort_plan", activity.helper.getPreference(activity.self,"sort_plan"));
			ConnectHealthApi.countyMap.put("Spouse_age", activity.helper.getPreference(activity.self,"Spouse_age"));
			ConnectHealthApi.countyMap.put("spouse_tabbco", activity.helper.getPreference(activity.self,"spouse_tabbco"));
			ConnectHealthApi.countyMap.put("other_age", activity.helper.getPreference(activity.self,"other_age"));
			ConnectHealthApi.countyMap.put("other_tabboc", activity.helper.getPreference(activity.self,"other_tabboc"));

            ConnectHealthApi.countyMap.put("zip_code", activity.helper.getPreference(activity.self,"zip_code"));
			
			ConnectHealthApi.countyMap.put("num_child", activity.helper.getPreference(activity.self,"num_child"));
			
			// A child count of "0", or none typed (the children screen left by Back), sends the single
			// saved child_age/child_tabboc pair as child_age1 and child_tabboc1; any other count reads
			// child_additon.
			if(No_Of_Child.childCount.equals("0") || No_Of_Child.childCount.equals(""))
			{
				// An empty count is first saved as "0", so the num_child read on the next line
				// returns "0".
				if(No_Of_Child.childCount.equals(""))
				{
					activity.helper.savePreference(activity.self,"num_child","0");
				}
				// This overwrites the num_child value put a few lines above with the value just
				// normalised.
				ConnectHealthApi.countyMap.put("num_child", activity.helper.getPreference(activity.self,"num_child"));
				ConnectHealthApi.countyMap.put("child_age1", activity.helper.getPreference(activity.self,"child_age"));
				ConnectHealthApi.countyMap.put("child_tabboc1", activity.helper.getPreference(activity.self,"child_tabboc"));
			}
			else
			{
				// child_additon holds a JSON array, and only its first object is used.
				String childJson = activity.helper.getPreference(activity.self,"child_additon");
				Log.i("child_additon", activity.helper.getPreference(activity.self,"child_additon"));
				JSONTokener tokener = new JSONTokener(childJson);
		        JSONArray childArray = new JSONArray(tokener);
		        Log.i("jsonarray", String.valueOf(childArray.length()));

                JSONObject object = childArray.getJSONObject(0);
                Log.i("jsonarray", String.valueOf(childArray.length()));

                // With num_child "2", this writes child_age1 and child_tabboc1 from childage1 and
                // childtabboc1, then the same for index 2, and rewrites num_child on each pass. A
                // non-numeric count throws into the outer catch.
                for( int i=1 ; i<=Integer.parseInt(object.getString("num_child")) ; i++ )
                {
                    ConnectHealthApi.countyMap.put("num_child", object.getString("num_child") );
                    ConnectHealthApi.countyMap.put("child_age"+i, object.getString("childage"+i) );
                    ConnectHealthApi.countyMap.put("child_tabboc"+i, object.getString("childtabboc"+i) );
                }
			}
			String providerJson = activity.helper.getPreference( activity.self, "saved_provider_list" );
			
			JSONTokener tokener = new JSONTokener(providerJson);
			JSONArray providerArray = new JSONArray(tokener);
			
			Log.i("jsonarray", String.valueOf(providerArray.length()));
			
			Log.i("jsonarray", String.valueOf(providerArray.length()));
			
			// Every provider writes the same three keys, so only the last array element's values
			// remain.
			for( int i=0 ; i<providerArray.length() ; i++ )
			{
				JSONObject object = providerArray.getJSONObject(i);
				ConnectHealthApi.countyMap.put("udid", object.getString("udid"));
				ConnectHealthApi.countyMap.put("provider_search", object.getString("provider_search"));
				ConnectHealthApi.countyMap.put("drugSearch", object.getString("drugSearch"));
			}
			// An empty list gets countyMap as its first entry. A list of exactly one entry is left
			// as it is.
			if(ConnectHealthApi.zipItems.size()==0)
			{
				ConnectHealthApi.zipItems.add(ConnectHealthApi.countyMap);
				Log.i("ApiServices", ConnectHealthApi.zipItems.toString());
			}
			else if(ConnectHealthApi.zipItems.size()>1)
			{
				// replaceAll swaps every element equal to entry 0 for entry 1, so [A, B] becomes
				// [B, B].
				Collections.replaceAll(ConnectHealthApi.zipItems, ConnectHealthApi.zipItems.get(0), ConnectHealthApi.zipItems.get(1));
			}
		}
		catch(Exception e)
		{
			// Any failure above ends up here. countyMap keeps the keys written so far, and the
			// zipItems step is skipped for this run.
			e.printStackTrace();
		}
	}

}
