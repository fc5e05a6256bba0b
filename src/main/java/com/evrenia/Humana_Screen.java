/*
 * Shows one of two drug lists in a no-title screen, chosen in onCreate by the saved_drugs
 * preference. When it is "1", the flag is reset and a getdrug request with the udid goes out
 * through ApiClient to HumanaSavedDrugsHandler. Otherwise a prescribedDrugs request carries the
 * intent's plan id, the csr and Alaska native status preferences, the udid and a drugs_flag read
 * from saved_provider_list, and goes to HumanaResponseHandler. showDrugs and showDrugCosts turn
 * JSON arrays into lists of string maps and put them into the same ListView, each with its own
 * adapter.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.evrenia.api.ApiClient;
import com.zaldevan.drugssearch.DrugCostAdapter;
import com.zaldevan.drugssearch.DrugDeleteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Humana_Screen extends Activity {

	/**
	 * The list is static, so the list from the latest showDrugs call is shared by every instance.
	 * Each call replaces it with a new list.
	 */
	public static ArrayList drugList = null;

	
	Humana_Screen activity = this;
	/**
	 * This field is built during field initialization with this activity, so the activity field
	 * above must stay declared first for it to compile.
	 */
	ConnectHealthApi prefs = new ConnectHealthApi(activity);


	
	 /**
	  * Reads only the first element of response, an object keyed by drug name. For example,
	  * [{"DrugA":{"COPAY_IN_NET_TIER_1_AMT":"10","COINS_IN_NET_TIER_1_AMT":"20"}}] yields one row
	  * with name DrugA, copay 10 and coinsurance 20.
	  */
	 ArrayList showDrugCosts(JSONArray response) {

	        ArrayList<String> drugNames = null;
	        
	        try {
	            // The drugCosts field is replaced before parsing. On a JSONException it keeps the
	            // rows built so far, while the method returns null and leaves the adapter
	            // unchanged.
	            drugNames = new ArrayList<String>();
	            drugCosts = new ArrayList<HashMap<String, String>>();

	            JSONObject jsonObject = response.getJSONObject(0);
	            Iterator<?> keys = jsonObject.keys();

	            while( keys.hasNext() ){
	                String key = (String)keys.next();
	                drugNames.add(key);
	            }
	            
	            // Names are gathered in a first pass and looked up again here, giving one row per
	            // key.
	            for(int idx = 0; idx < drugNames.size(); idx ++) {
	            	JSONObject nestedObj = jsonObject.getJSONObject(drugNames.get(idx));
	            	HashMap<String, String> drugMap = new HashMap<String, String>();
	            	drugMap.put("name", drugNames.get(idx));
	                // getString throws if a drug's object lacks either amount key, which ends the
	                // method with null.
	                drugMap.put("copay", nestedObj.getString("COPAY_IN_NET_TIER_1_AMT"));
	                drugMap.put("coinsurance", nestedObj.getString("COINS_IN_NET_TIER_1_AMT"));
	                drugCosts.add(drugMap);
	            }
	            resultPlanList.setAdapter(new DrugCostAdapter(null, activity, drugCosts));
	        } catch (JSONException e) {
	            return null;
	        }

	        return drugCosts;
	    }
	ArrayList drugCosts;

	// Fills the drug list from the server response and shows it in the list view
	void showDrugs(JSONArray drugArray) {
		drugList = new ArrayList();
		try {
			drugList.clear();
			Log.i("c", drugArray.toString());
			if (drugArray != null) {
				for (int idx = 0; idx < drugArray.length(); idx++) {
					HashMap<String, String> drugMap = new HashMap<String, String>();
					JSONObject drugObj = drugArray.getJSONObject(idx);
					Log.i("jsonarray.length()", String.valueOf(drugArray.length()));
					// Each entry needs rxcui and name. A missing key throws and is swallowed by
					// the outer catch, leaving drugList with only the earlier entries and the list
					// view without a new adapter.
					drugMap.put("rxcui", drugObj.getString("rxcui"));
					drugMap.put("name", drugObj.getString("name"));
					drugList.add(drugMap);
				}
			}
			Log.d("list", drugList.toString());
			try {
				DrugDeleteAdapter adapter = new DrugDeleteAdapter(activity, drugList);
				resultPlanList.setAdapter(adapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		}
	}

	ProgressDialog progressDialog;
	TextView resultPlanText;
	private ImageView phoneIcon;
	private ImageView homeIcon;
	ListView resultPlanList;
	
	/**
	 * The dialog has only a Cancel button, whose click goes to HumanaCancelListener built with
	 * this activity.
	 */
	public final void showMessage(String alertMsg) {
		   
		   AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		   
		   builder.setMessage(alertMsg);
		   
		   builder.setNegativeButton("Cancel", new HumanaCancelListener(this));
		   
		   AlertDialog alertDialog = builder.create();
		   
		   alertDialog.show();
		   
		  }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must precede setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ac_drug_list);

		phoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		
		resultPlanText = (TextView) findViewById(R.id.result_plan_textView);
		Log.i("1", "1");
		resultPlanList = (ListView) findViewById(R.id.result_plan_list);
		
		// This preference acts as a one-shot switch: "1" selects the saved-drugs view and is reset
		// to "0" at once, so the next creation takes the plan branch unless something sets it
		// again.
		if (ConnectHealthApi.getPreference(activity, "saved_drugs").equals("1")) {
			ConnectHealthApi.savePreference(activity, "saved_drugs", "0");
			resultPlanText.setText("SAVED DRUGS");

			if (ConnectHealthApi.isNetworkAvailable(activity)) {
	    		 
	    	 	try{
	                RequestParams params = new RequestParams();
	        		params.put("udid", ConnectHealthApi.getPreference(activity, "udid"));
	        	 	// Errors from building or sending this request are only printed.
	        	 	ApiClient.getFromApi("getdrug", params, new HumanaSavedDrugsHandler(this));
	            } catch(Exception e) {
	            	e.printStackTrace();
	            }
	    	 } else {
	    		 Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT).show();
	    	 }
			
			
		} else {
		if (ConnectHealthApi.isNetworkAvailable(activity)) {
		
			// getStringExtra gives null when the intent has no plan_id extra.
			String planId = getIntent().getStringExtra("plan_id");

	        String csrIncome = ConnectHealthApi.getPreference(activity, "csr_percentage_value");

			String alaskaNative = ConnectHealthApi.getPreference(activity, "csr_alaska_native_status");
			
			try {
			
				RequestParams params = new RequestParams();
				params.put("plan_id", planId);
		        params.put("csr", csrIncome);
		        params.put("alaska_status", alaskaNative);
		        params.put("udid", ConnectHealthApi.getPreference(activity, "udid"));
		        
				// Must hold a JSON array whose first object has "udid", "provider_search" and
				// "drugSearch". Otherwise drugs_flag is "0" and the request is still sent.
				String savedProviderList = ConnectHealthApi.getPreference(activity,"saved_provider_list");
					try {
						JSONTokener tokener = new JSONTokener(savedProviderList);
						JSONArray savedProviders = new JSONArray(tokener);
						String drugFlag = "";
						Log.i("jsonarray", String.valueOf(savedProviders.length()));
						
						Log.i("jsonarray", String.valueOf(savedProviders.length()));
						// Only index 0 is read. For example,
						// [{"udid":"a","provider_search":"b","drugSearch":"true"}] sets drugs_flag
						// to 1, while a drugSearch of false or an empty array gives 0 through the
						// catch.
						for (int i = 0; i <= 0; i++) {
							final JSONObject savedProvider = savedProviders.getJSONObject(i);
							// countyMap is static state in ConnectHealthApi and is written key by
							// key, so if a later key is missing, the earlier puts stay and
							// drugs_flag falls back to 0.
							ConnectHealthApi.countyMap.put("udid", savedProvider
									.getString("udid"));
							ConnectHealthApi.countyMap.put("provider_search",
									savedProvider.getString("provider_search"));
							ConnectHealthApi.countyMap.put("drugSearch", savedProvider.getString("drugSearch"));
							drugFlag += savedProvider.getString("drugSearch");
							
						}
						// trim lets surrounding spaces pass, so " true" still gives 1; the match
						// is case-sensitive, so True gives 0.
						if(drugFlag.trim().equals("true")) {
							params.put("drugs_flag", "1");
						}
						else {
							params.put("drugs_flag", "0");
						}
					} catch (JSONException e) {
						params.put("drugs_flag", "0");
					}
				Log.i("message", params.toString());
				
		        
				// Exceptions from this block are caught here with no output.
				ApiClient.getFromApi("prescribedDrugs", params, new HumanaResponseHandler(this));
				
				
			} catch (Exception e) {
				
			}
			 Log.i("error", "error");
		} else {

			
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT).show();
		}     
		} 

		
		// Both icon listeners are set after either branch, so the icons respond whether or not a
		// request went out.
		homeIcon.setOnClickListener(new HumanaHomeListener(this));
		phoneIcon.setOnClickListener(new HumanaAccountListener(this));

	}
}
