/*
 * Lists the prescription drugs for a chosen plan using two chained requests. onCreate builds
 * request parameters from stored preferences, including a drugs flag taken from the first saved
 * provider entry, and calls "prescribedDrugs". loadMyDrugList shows the second array of that
 * reply, stores it under "data_list" and then requests "getAllDrugsbyPlan". loadSavedPlanDrugList
 * rebuilds the rows from "data_list" and appends the rows of that second reply. Both loaders reset
 * and refill the shared drugList and rebind the list view's adapter.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import com.evrenia.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class All_druck_plan_list extends Activity {
	private ImageView homeIcon;
	private ImageView phoneIcon;
	private LinearLayout saveLayout;
	All_druck_plan_list self=this;
	/**
	 * Built during field initialization from self, which is declared just before it.
	 */
	ConnectHealthApi session=new ConnectHealthApi(self);
	ListView drugListView;
	DrugListAdapter drugAdapter;
	/**
	 * The raw "checkbox_value" preference, sent as drugs_flag unless the saved provider list
	 * overrides it.
	 */
	String checkboxValue="";
	
	/**
	 * Rows shown in the list, one map per drug; each loader replaces it with a new list.
	 */
	ArrayList<HashMap<String, String>>drugList;
	ProgressDialog progressDialog;

	/**
	 * Static entry points that pass a response to the private loaders and return their result, or
	 * null when the response could not be parsed.
	 */
	static ArrayList<HashMap<String, String>> parseMyDrugList(All_druck_plan_list activity, JSONArray response) {
		return activity.loadMyDrugList(response);
	}

	static ArrayList<HashMap<String, String>> parseSavedPlanDrugList(All_druck_plan_list activity, JSONArray response) {
		return activity.loadSavedPlanDrugList(response);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_druck_plan_list);
		homeIcon = (ImageView)findViewById(R.id.homeicon);
		saveLayout=(LinearLayout)findViewById(R.id.Save_plan_list);
		homeIcon.setOnClickListener(new PlanListHomeClickListener(this));
		phoneIcon=(ImageView)findViewById(R.id.telephoneicon);
		phoneIcon.setOnClickListener(new PlanListContactClickListener(this));
		
		drugListView=(ListView)findViewById(R.id.alldruck__planlist);
		checkboxValue=ConnectHealthApi.getPreference(self,
				"checkbox_value");
		String planId=ConnectHealthApi.getPreference(self, "Plan_id");
		// Without network, only a toast is shown and no request is made.
		if(session.isNetworkAvailable(self))
		{
			String csr = ConnectHealthApi.getPreference(self, "csr_percentage_value");
			String alaskaStatus = ConnectHealthApi.getPreference(self, "csr_alaska_native_status");
			try {
				RequestParams params = new RequestParams();
				params.put("plan_id", planId);
				params.put("csr", csr);
				params.put("alaska_status", alaskaStatus);
				params.put("drugs_flag", checkboxValue);
				params.put("udid", ConnectHealthApi.getPreference(self, "udid"));

				String savedProviderList = ConnectHealthApi.getPreference(self,
						"saved_provider_list");
				Log.d("Plans", params.toString() + "////" + savedProviderList);
				try {
					JSONTokener tokener = new JSONTokener(savedProviderList);
					JSONArray savedProviders = new JSONArray(tokener);
					Log.i("jsonarray", String.valueOf(savedProviders.length()));
					String drugSearch = null;
					Log.i("jsonarray", String.valueOf(savedProviders.length()));

					// Runs exactly once and reads only the first saved entry, copying three of its
					// fields into ConnectHealthApi.countyMap.
					for (int index = 0; index <= 0; index++) {
						JSONObject savedProvider = savedProviders.getJSONObject(0);
						ConnectHealthApi.countyMap.put("udid",
								savedProvider.getString("udid"));
						ConnectHealthApi.countyMap.put(
								"provider_search", savedProvider.getString("provider_search"));
						ConnectHealthApi.countyMap.put("drugSearch",
								savedProvider.getString("drugSearch"));
						drugSearch = savedProvider.getString("drugSearch");
					}
					// A saved list that is empty, malformed or missing "udid" throws before this
					// point, and the request goes with the checkbox value as drugs_flag.
					if (drugSearch.trim().equals("true")) {
						// Overrides the checkbox-based drugs_flag: a trimmed "true" gives "1", and
						// anything else gives "0".
						params.put("drugs_flag", "1");
					} else {
						params.put("drugs_flag", "0");
					}
				} catch (JSONException e) {
				}

				Log.d("palns message", params.toString());
				Log.i("message", params.toString());
				// Any other exception while building the request skips it without a message.
				ApiClient.getFromApi("prescribedDrugs", params,
						new DrugListResponseHandler(this));
			} catch (Exception ex) {
			}
		}
		else
			Toast.makeText(self, "network not available", Toast.LENGTH_SHORT).show();
		}
		

	/**
	 * Sends only plan_id; the saved provider list is parsed again only to refresh countyMap.
	 */
	private void loadPlanDrugList(String planId) {
		try {

			RequestParams params = new RequestParams();
			params.put("plan_id", planId);

			String savedProviderList = ConnectHealthApi.getPreference(self,
					"saved_provider_list");
			// A JSONException here is ignored, and the request still goes out.
			try {
				JSONTokener tokener = new JSONTokener(savedProviderList);
				JSONArray savedProviders = new JSONArray(tokener);
				Log.i("jsonarray", String.valueOf(savedProviders.length()));
				String drugSearch = null;
				Log.i("jsonarray", String.valueOf(savedProviders.length()));

				for (int index = 0; index <= 0; index++) {
					JSONObject savedProvider = savedProviders.getJSONObject(0);
					ConnectHealthApi.countyMap.put("udid",
							savedProvider.getString("udid"));
					ConnectHealthApi.countyMap.put(
							"provider_search", savedProvider.getString("provider_search"));
					drugSearch = "" + ConnectHealthApi.countyMap.put("drugSearch",
							savedProvider.getString("drugSearch"));
				}
				// the result of this check is not used
				drugSearch.trim().equals("true");
			} catch (JSONException e) {
			}
			
			Log.i("message", params.toString());
			ApiClient.getFromApi("getAllDrugsbyPlan", params,
					new DrugPlanResponseHandler(this));
		} catch (Exception ex) {
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.all_druck_plan_list, menu);
		// Returning true shows the inflated menu.
		return true;
	}
	
	private ArrayList<HashMap<String, String>> loadMyDrugList(JSONArray response){
		ArrayList<HashMap<String, String>> result = null;
		try {
              
			  drugList = new ArrayList<HashMap<String, String>>();
             // Element 1 of the reply holds the drug rows. It is saved under "data_list" before
             // the loop, so loadSavedPlanDrugList can rebuild these rows later even if a row below
             // fails.
             JSONArray arrDrugs = response.getJSONArray(1);
			  Log.d("json_array", arrDrugs.toString());
			  ConnectHealthApi.savePreference(self, "data_list", arrDrugs.toString());

			  if(arrDrugs.length() != 0){
				  for(int i = 0; i < arrDrugs.length(); i++){
					  JSONObject objChild = arrDrugs.getJSONObject(i);
					  HashMap<String, String> objDrugs = new HashMap<String, String>();
					  objDrugs.put("drug_name", objChild.getString("drug_name"));
					  Log.d("drugname", objChild.getString("drug_name"));
					  objDrugs.put("copay", objChild.getString("copay"));
					  Log.d("copay", objChild.getString("copay"));
					  objDrugs.put("mailorder", objChild.getString("mailorder"));
					  objDrugs.put("full_name", objChild.getString("full_name"));
					  objDrugs.put("tier", objChild.getString("tier"));
					  objDrugs.put("coins", objChild.getString("coins"));
					   Log.d("dgytgy", objDrugs.toString());
					  drugList.add(objDrugs);
					  // The adapter is rebuilt after every row, and the last one set covers the
					  // full list.
					  drugAdapter = new DrugListAdapter(this, this, drugList);
					  drugListView.setAdapter(drugAdapter);
				  }
			  }
		    
			  // Starts the second request only after "data_list" is saved. It reads the "plan_id"
			  // preference, a separate key from the "Plan_id" read in onCreate.
			  loadPlanDrugList(ConnectHealthApi.getPreference(self, "plan_id"));
			  // Reached only on success; an empty reply array gives an empty list, not null.
			  result = drugList;
		}catch(JSONException je){
			// a malformed response yields no list
		}
		return result;
		
	}
	private ArrayList<HashMap<String, String>> loadSavedPlanDrugList(JSONArray response){
		ArrayList<HashMap<String, String>> result = null;
		try {
			Log.d("dfuyhdfyu", "fhfuyhgy");

             drugList = new ArrayList<HashMap<String, String>>();
			 // Relies on loadMyDrugList having stored "data_list". Rows from it come first and
			 // carry six keys.
			 String dataListJson = ConnectHealthApi.getPreference(self, "data_list");
             JSONArray drugsArr = new JSONArray(dataListJson);
			  if(drugsArr.length() != 0){
				  for(int i = 0; i < drugsArr.length(); i++){
					  JSONObject dataChild = drugsArr.getJSONObject(i);
					  HashMap<String, String> objDrugs = new HashMap<String, String>();
					  objDrugs.put("drug_name", dataChild.getString("drug_name"));
					  Log.d("drugname", dataChild.getString("drug_name"));
					  objDrugs.put("copay", dataChild.getString("copay"));
					  Log.d("copay", dataChild.getString("copay"));
					  objDrugs.put("mailorder", dataChild.getString("mailorder"));
					  objDrugs.put("full_name", dataChild.getString("full_name"));
					  objDrugs.put("tier", dataChild.getString("tier"));
					  objDrugs.put("coins", dataChild.getString("coins"));
					   Log.d("dgytgy", objDrugs.toString());
					  drugList.add(objDrugs);
					  drugAdapter = new DrugListAdapter(this, this, drugList);
					  drugListView.setAdapter(drugAdapter);
					  
				  }
			  }

			// Rows from this reply are appended after the stored ones and also carry rxcui and
			// CARRIER_ID. Example: two stored drugs and three here give five rows, and the first
			// two have no rxcui.
			for (int i = 0; i < response.length(); i++) {
				JSONObject objChild = response.getJSONObject(i);
				Log.d("rxcui", objChild.getString("rxcui"));
				Log.d("tier", objChild.getString("tier"));
				Log.d("CARRIER_ID", objChild.getString("CARRIER_ID"));
				Log.d("drug_name", objChild.getString("drug_name"));
				HashMap<String, String> objDrugs = new HashMap<String, String>();
				objDrugs.put("rxcui", objChild.getString("rxcui"));
				objDrugs.put("tier", objChild.getString("tier"));
				objDrugs.put("CARRIER_ID", objChild.getString("CARRIER_ID"));
				objDrugs.put("drug_name", objChild.getString("drug_name"));
				objDrugs.put("copay", objChild.getString("copay"));
				objDrugs.put("coins", objChild.getString("coins"));
				objDrugs.put("mailorder", objChild.getString("mailorder"));
				objDrugs.put("full_name", objChild.getString("full_name"));

				drugList.add(objDrugs);
				drugAdapter = new DrugListAdapter(this, this, drugList);
				drugListView.setAdapter(drugAdapter);
			}
			return drugList;
	    
		}catch(JSONException je){
			// a malformed response yields no list
		}
		// A missing key in either source throws, so null is returned and whatever rows were
		// already bound stay on the view.
		return result;
		
	}
	
	/**
	 * Shows a message with only a Cancel button, handled by DialogCancelListener.
	 */
	public final void showMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(self);
		builder.setMessage(message);
		builder.setNegativeButton("Cancel", new DialogCancelListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

}
