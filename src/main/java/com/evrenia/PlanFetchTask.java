/*
 * Fetches the provider list for the saved county and zip code off the UI thread and opens
 * MyCurrentActivity when carrierItems is non-empty. onPreExecute shows a non-cancelable progress
 * dialog and reloads incomeJson from the "income_hendle" preference, and fetchPlans reads
 * county_name from it. onPostExecute dismisses the dialog and checks the response string before
 * reading carrierItems.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONTokener;

final class PlanFetchTask extends AsyncTask {
	final EligibilityPageFragment fragment;
	String response = "";

	PlanFetchTask(EligibilityPageFragment fragment) {
		this.fragment = fragment;
	}
    private String fetchPlans() {
    	try
		{
			boolean networkAvailable = fragment.apiClient.isNetworkAvailable(fragment.rootView.getContext());
			                                           
			if(networkAvailable){
				Log.d("ok", "7");
				// If onPreExecute could not parse income_hendle, incomeJson keeps its previous
				// static value or null, and a failing getString lands in the catch below with
				// response still empty.
				response = fragment.apiClient.getProviders(fragment.incomeJson.getString("county_name"), ConnectHealthApi.getPreference(fragment.rootView.getContext(), "zip_code"));
				Log.i("wwg resp",response);
			}else{
				fragment.getActivity().runOnUiThread(() -> Toast.makeText(fragment.rootView.getContext(), "network not available", Toast.LENGTH_SHORT).show());
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			fragment.progressDialog.dismiss();
		}
		return null;
	}

  
    @Override
    protected final Object doInBackground(Object[] params) {
    	 return fetchPlans();
    }

    @Override
    protected final void onPostExecute(Object result) {
    	fragment.progressDialog.dismiss();
    	Log.d("ok", "15");
    	boolean noResponse = false;
		// Four responses count as failure: null, empty, "NO SERVER" and the text "null".
		if(response == null || response.equals("") || response.equals("NO SERVER") || response.equals("null")){
			noResponse = true;
		}

		if(noResponse){
			Toast.makeText(fragment.rootView.getContext(), "unable to reach server", Toast.LENGTH_SHORT).show();
		}else{
			try{
				// A good response with empty carrierItems shows nothing: no toast, no navigation,
				// and the radios stay as they are.
				if(ConnectHealthApi.carrierItems.size()>0){
				    Log.d("ok", "16");
				    Log.i("get", ConnectHealthApi.carrierItems.toString());
				    // Both radios are cleared before leaving, so returning to this page shows no
				    // selection.
				    fragment.prescreenRadio1.setChecked(false);
				    fragment.prescreenRadio2.setChecked(false);
				    Intent intent = new Intent(fragment.getActivity() , MyCurrentActivity.class);
					fragment.startActivity(intent);

				}
				
			  } catch (Exception e) {
			       e.printStackTrace();
			   }
		} 
    }
    
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		fragment.progressDialog = new ProgressDialog(fragment.rootView.getContext());
		fragment.progressDialog.setMessage("Please Wait...");
		fragment.progressDialog.show();
		fragment.progressDialog.setCancelable(false);
    	String json = ConnectHealthApi.getPreference(fragment.rootView.getContext(), "income_hendle");
    	
    	JSONTokener tokener = new JSONTokener(json);

    	try 
    	{
    		JSONArray jsonArray = new JSONArray(tokener);
    		Log.i("jsonarray",""+jsonArray.length());
    		fragment.incomeJson = jsonArray.getJSONObject(0);
    		Log.i("jsonarray",""+jsonArray.length());
	    	
    	}
    	catch (Exception e) {
    	}
		
	}
}
