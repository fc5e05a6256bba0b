/*
 * Runs a plan search from a saved income-based household profile. On the UI thread, onPreExecute
 * shows a progress dialog and copies saved preferences plus the stored income and provider JSON
 * arrays into the shared ConnectHealthApi.zipCodeMap. It adds that map to zipCodeItems only when
 * the list is empty. doInBackground passes zipCodeItems to helper.modifyRates and keeps the raw
 * reply in the response field. onPostExecute dismisses the dialog and clears
 * StopForPlanActivity.spouseNames. It then lists helper.modRateItems or shows the error carried by
 * its single entry.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

final class IncomePlanSearchTask extends AsyncTask<Object, Object, Object> {
    final Result_Plan activity;
    String response = "";

    IncomePlanSearchTask(Result_Plan activity)
    {
        this.activity = activity;
    }

    /**
     * Returns null on every path, so onPostExecute ignores its result and reads the response field
     * and helper.modRateItems instead.
     */
    private String fetchIncomePlans()
    {
        try
        {
            if (activity.helper.isNetworkAvailable(activity.self))
            {
                activity.getParent();
                response = activity.helper.modifyRates(ConnectHealthApi.zipCodeItems);
                Log.i("wwg resp", response);
            }
            else
            {
                // Offline, response keeps its initial "" value, so onPostExecute also shows
                // "unable to reach server" after this toast.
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
	protected final Object doInBackground(Object... params)
    {
		return fetchIncomePlans();
	}
	
	@Override
	protected final void onPostExecute(Object result)
    {
		activity.progressDialog.dismiss();
        StopForPlanActivity.spouseNames.clear();
		// null, "", "NO SERVER" and the text "null" all count as an unreachable server, as does a
		// null modRateItems.
		if(response!=null && !response.equals("") && !response.equals("NO SERVER") && !response.equals("null") && activity.helper.modRateItems!=null)
		{
			// Two or more entries are taken as plan rows and bound to the list through
			// PlanListAdapter.
			if(activity.helper.modRateItems.size()>1)
			{
				try
				{
					PlanListAdapter planListAdapter = new PlanListAdapter(activity.self, activity.helper.modRateItems);
					activity.planList.setAdapter(planListAdapter);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
                // A single entry is read as a status row. An "Error" value other than "0" clears
                // the search state and is shown in a dialog. "0" leaves the list untouched.
                if(!activity.helper.modRateItems.get(0).get("Error").equals("0"))
                {
                    Result_Plan.clearSearchState();
                    activity.showErrorDialog(activity.helper.modRateItems.get(0).get("Error"));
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
		// The "providerlist" extra chooses the dialog style. "Not Sure" gives a plain message; any
		// other value becomes the title, with MyCurrentActivity.backgroundDrawable as the icon.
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
			activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		try
		{
			// Filter and sort choices come straight from preferences, whatever their stored
			// values.
			ConnectHealthApi.zipCodeMap.put("provider_list", activity.helper.getPreference(activity.self,"provider_list"));
			ConnectHealthApi.zipCodeMap.put("plan_type", activity.helper.getPreference(activity.self,"plan_type"));
			ConnectHealthApi.zipCodeMap.put("monthly_price", activity.helper.getPreference(activity.self,"monthly_price"));
			ConnectHealthApi.zipCodeMap.put("metal_tier", activity.helper.getPreference(activity.self,"metal_tier"));
			ConnectHealthApi.zipCodeMap.put("sort_plan", activity.helper.getPreference(activity.self,"sort_plan"));
			// income_plan_hendle holds a JSON array, and only its first object is read for county,
			// household size, ages and tobacco flags.
			String savedIncomePlan = activity.helper.getPreference(activity.self,"income_plan_hendle");
			JSONTokener tokener = new JSONTokener(savedIncomePlan);
			try
			{
				JSONArray incomeArray = new JSONArray(tokener);
				
				Log.i("jsonarray", String.valueOf(incomeArray.length()));

				JSONObject incomeJson = incomeArray.getJSONObject(0);
				Log.i("jsonarray", String.valueOf(incomeArray.length()));
				
				ConnectHealthApi.zipCodeMap.put("county_name", incomeJson.getString("county_name"));
				ConnectHealthApi.zipCodeMap.put("zip_code", activity.helper.getPreference(activity.self,"zip_code"));
				ConnectHealthApi.zipCodeMap.put("num_person", incomeJson.getString("num_person"));
				
				Log.i("size of data ", IncomeDetailsActivity.resultList.toString());
				Log.i("size of data ", String.valueOf(IncomeDetailsActivity.resultList.size()));

                ConnectHealthApi.zipCodeMap.put("sub", activity.helper.getPreference(activity.self,"Sub"));
				
				// With num_person "3", this puts age1..age3 and tabboc1..tabboc3, copied from the
				// same keys in the JSON object. Nothing here removes age or tabboc keys above the
				// count.
				for( int i=1 ; i<=Integer.parseInt(incomeJson.getString("num_person"))  ; i++ )
				{
					ConnectHealthApi.zipCodeMap.put("age"+i, incomeJson.getString("age"+i) );
					ConnectHealthApi.zipCodeMap.put("tabboc"+i, incomeJson.getString("tabboc"+i) );
				}
				
				String savedProviders = activity.helper.getPreference( activity.self, "saved_provider_list" );
				JSONTokener providerTokener = new JSONTokener(savedProviders);
				JSONArray providerArray = new JSONArray(providerTokener);
				
				Log.i("jsonarray", String.valueOf(providerArray.length()));
				
				Log.i("jsonarray", String.valueOf(providerArray.length()));
				
				// Each pass writes the same three keys, so with two saved providers the values
				// from index 1 are the ones left.
				for( int i=0 ; i<providerArray.length() ; i++ )
				{
					JSONObject provider = providerArray.getJSONObject(i);
					ConnectHealthApi.zipCodeMap.put("udid", provider.getString("udid"));
					ConnectHealthApi.zipCodeMap.put("provider_search", provider.getString("provider_search"));
					ConnectHealthApi.zipCodeMap.put("drugSearch", provider.getString("drugSearch"));
				}
			}
			catch(Exception e)
			{
				// Only the JSON steps are caught here. After a parse failure, the keys written
				// before it remain and the zipCodeItems check below still runs.
				e.printStackTrace();
			}
			// When the list already holds an entry, nothing is added, so at most one map is placed
			// in it by this step.
			if(ConnectHealthApi.zipCodeItems.size()==0)
			{
				ConnectHealthApi.zipCodeItems.add(ConnectHealthApi.zipCodeMap);
				Log.i("ApiServices", ConnectHealthApi.zipCodeItems.toString());
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
