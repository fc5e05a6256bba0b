package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.Formatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Fetches rates on a worker thread and shows the subsidy in aptc2Text. onPreExecute must run
 * first, because it loads incomeJson and fills aptcData, which getRates reads.
 */
final class AptcSubsidyTask extends AsyncTask {
	final EligibilityPageFragment fragment;
	String response = "";

	AptcSubsidyTask(EligibilityPageFragment fragment) {
		this.fragment = fragment;
	}
    private String fetchAptc() {
    	try
		{
			boolean networkAvailable = fragment.apiClient.isNetworkAvailable(fragment.rootView.getContext());
			if(networkAvailable){
				// The response is kept in a field. fetchAptc always returns null, so onPostExecute
				// receives null.
				response = fragment.apiClient.getRates(ConnectHealthApi.aptcData);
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
    protected final Object doInBackground(Object params[]) {
    	 return fetchAptc();
    }

    @Override
    protected final void onPostExecute(Object result) {
    	fragment.progressDialog.dismiss();
		if(response != null && !response.equals("") && !response.equals("NO SERVER") && !response.equals("null") && ConnectHealthApi.rateResults.size()>0){
			try{
				
				double subsidy = 0.0;
				// The smaller of fplPercent and chpPercent is used as the FPL: "250" and "400"
				// give 250. Equal values take chpPercent.
				if(Double.parseDouble(fragment.fplPercent)<Double.parseDouble(fragment.chpPercent))
				{
					
						subsidy = fragment.calculateSubsidy(
								ConnectHealthApi.getPreference(fragment.rootView.getContext(), "income"), fragment.fplPercent, ConnectHealthApi.rateResults.get(0).get("rate"));
						ConnectHealthApi.savePreference(fragment.rootView.getContext(), "Sub", ""+subsidy);
						ConnectHealthApi.incomePlanJson.put("sub", ""+subsidy);
				
				}
				else{
					subsidy=fragment.calculateSubsidy(
							ConnectHealthApi.getPreference(fragment.rootView.getContext(), "income"), fragment.chpPercent, ConnectHealthApi.rateResults.get(0).get("rate"));
			     ConnectHealthApi.savePreference(fragment.rootView.getContext(), "Sub", ""+subsidy);
				 ConnectHealthApi.incomePlanJson.put("sub", ""+subsidy);
				
				}
				 // Stores incomePlanJson, which now carries "sub", as a one-element array under
				 // income_plan_hendle.
				 try {

	                 JSONArray jsonArray = new JSONArray();

	                 jsonArray.put(0, ConnectHealthApi.incomePlanJson);
	                 ConnectHealthApi.savePreference(fragment.rootView.getContext(), "income_plan_hendle", jsonArray.toString());
	                 Log.i("income_plan_hendle", jsonArray.toString());

	     } catch (JSONException e) {

	         e.printStackTrace();

	     }
				 Formatter formatter = new Formatter();
				 // The format string starts with a space, so 197 shows as "$ 197.00".
				 fragment.aptc2Text.setText("$" + formatter.format(" %.2f",subsidy));
				 fragment.aptc2Text.setBackgroundDrawable(fragment.getResources().getDrawable(
							R.drawable.eigible));
			
			  } catch (Exception e) {
			       e.printStackTrace();
			   }
		}else{
			Toast.makeText(fragment.rootView.getContext(), "unable to reach server", Toast.LENGTH_SHORT).show();
		} 
    }
    
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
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
    		
    		ConnectHealthApi.aptcMap.put("county_name",fragment.incomeJson.getString("county_name"));
    		ConnectHealthApi.aptcMap.put("total_person",fragment.incomeJson.getString("total_person"));
    		// total_person must parse as an int. Per-person keys run from age1 to ageN. A missing
    		// key throws JSONException, which skips the rest of this block, including the
    		// aptcData step.
    		for (int i = 1; i <=Integer.parseInt(fragment.incomeJson.getString("total_person")); i++) {
    			
    			ConnectHealthApi.aptcMap.put("age"+i,fragment.incomeJson.getString("age"+i));
    			ConnectHealthApi.aptcMap.put("sanjai"+i,fragment.incomeJson.getString("sanjai"+i));
    			ConnectHealthApi.aptcMap.put("question"+i,fragment.incomeJson.getString("question"+i));
    			ConnectHealthApi.aptcMap.put("monthly_premium"+i,fragment.incomeJson.getString("monthly_premium"+i));
    			
			}
    		
    		// aptcMap is added only when aptcData is empty, so repeated runs do not add
    		// it a second time.
    		if(ConnectHealthApi.aptcData.size()==0)
    			ConnectHealthApi.aptcData.add(ConnectHealthApi.aptcMap);
		Log.i("ApiServices.get_all_aptc_person",ConnectHealthApi.aptcData.toString());
			
    	}
    	catch (JSONException e) 
        {
    		e.printStackTrace();
    	}
		
	}
}
