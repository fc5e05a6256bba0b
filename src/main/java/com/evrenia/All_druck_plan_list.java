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
	ConnectHealthApi session=new ConnectHealthApi(self);
	ListView drugListView;
	DrugListAdapter drugAdapter;
	String checkboxValue="";
	
	ArrayList<HashMap<String, String>>drugList;
	ProgressDialog progressDialog;

	/**
	 * Static bridges so response handlers can reach the private parsers.
	 */
	static ArrayList<HashMap<String, String>> parseMyDrugList(All_druck_plan_list activity, JSONArray jObject) {
		return activity.loadMyDrugList(jObject);
	}

	static ArrayList<HashMap<String, String>> parseSavedPlanDrugList(All_druck_plan_list activity, JSONArray jObject) {
		return activity.loadSavedPlanDrugList(jObject);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int index = 0;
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
		String id=ConnectHealthApi.getPreference(self, "Plan_id");
		// Without a network only a toast is shown, and no request is sent.
		if(session.isNetworkAvailable(self)==true)
		{
			String csr = ConnectHealthApi.getPreference(self, "csr_percentage_value");
			String alaskaStatus = ConnectHealthApi.getPreference(self, "csr_alaska_native_status");
			try {
				RequestParams rp = new RequestParams();
				rp.put("plan_id", id);
				rp.put("csr", csr);
				rp.put("alaska_status", alaskaStatus);
				rp.put("drugs_flag", checkboxValue);
				rp.put("udid", ConnectHealthApi.getPreference(self, "udid"));

				String jsonArrayProvider = ConnectHealthApi.getPreference(self,
						"saved_provider_list");
				Log.d("Plans", rp.toString() + "////" + jsonArrayProvider);
				try {
					JSONTokener tokener = new JSONTokener(jsonArrayProvider);
					JSONArray jObject = new JSONArray(tokener);
					Log.i("jsonarray", String.valueOf(jObject.length()));
					String providerSearch = null;
					Log.i("jsonarray", String.valueOf(jObject.length()));

					// The loop runs once, reading only the first saved provider entry.
					for (; index <= 0; index++) {
						JSONObject json = jObject.getJSONObject(0);
						ConnectHealthApi.countyMap.put("udid",
								json.getString("udid"));
						ConnectHealthApi.countyMap.put(
								"provider_search", json.getString("provider_search"));
						ConnectHealthApi.countyMap.put("drugSearch",
								json.getString("drugSearch"));
						providerSearch = "" + json.getString("drugSearch");
					}
					// A saved list that is empty, malformed or missing "udid" throws before this
					// point, and the request goes with the checkbox value as drugs_flag.
					if (providerSearch.trim().equals("true")) {
						rp.put("drugs_flag", "1");
					} else {
						rp.put("drugs_flag", "0");
					}
				} catch (JSONException e) {
				}

				Log.d("palns message", rp.toString());
				Log.i("message", rp.toString());
				ApiClient.getFromApi("prescribedDrugs", rp,
						new DrugListResponseHandler(this));
			} catch (Exception ex) {
			}
		}
		else
			Toast.makeText(self, "network not available", Toast.LENGTH_SHORT).show();
		}
		

	/**
	 * Repeats the saved-provider parsing from onCreate, but the request carries only plan_id.
	 */
	private void loadPlanDrugList(String id) {
		try {

			RequestParams rp = new RequestParams();
			rp.put("plan_id", id);

			String jsonArrayProvider = ConnectHealthApi.getPreference(self,
					"saved_provider_list");
			try {
				JSONTokener tokener = new JSONTokener(jsonArrayProvider);
				JSONArray jObject = new JSONArray(tokener);
				Log.i("jsonarray", String.valueOf(jObject.length()));
				String providerSearch = null;
				Log.i("jsonarray", String.valueOf(jObject.length()));

				for (int index = 0; index <= 0; index++) {
					JSONObject json = jObject.getJSONObject(0);
					ConnectHealthApi.countyMap.put("udid",
							json.getString("udid"));
					ConnectHealthApi.countyMap.put(
							"provider_search", json.getString("provider_search"));
					providerSearch = "" + ConnectHealthApi.countyMap.put("drugSearch",
							json.getString("drugSearch"));
				}
				// the result of this check is not used
				providerSearch.trim().equals("true");
			} catch (JSONException e) {
			}
			
			Log.i("message", rp.toString());
			ApiClient.getFromApi("getAllDrugsbyPlan", rp,
					new DrugPlanResponseHandler(this));
		} catch (Exception ex) {
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.all_druck_plan_list, menu);
		return true;
	}
	
	/**
	 * Uses the element at index 1 of the response as the drug list. A shorter array or a missing
	 * field returns null.
	 */
	private ArrayList<HashMap<String, String>> loadMyDrugList(JSONArray jObject){
		ArrayList<HashMap<String, String>> result = null;
		try {
              
			  drugList = new ArrayList<HashMap<String, String>>();
             JSONArray arrDrugs = jObject.getJSONArray(1);
			  Log.d("json_array", arrDrugs.toString());
			  // Saved before the follow-up request so "data_list" is present when later code reads
			  // it back.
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
					  // The adapter is rebuilt for every row, and only the last one built stays on
					  // the list.
					  drugAdapter = new DrugListAdapter(this, this, drugList);
					  drugListView.setAdapter(drugAdapter);
				  }
			  }
		    
			  // Reads "plan_id", a different key from the "Plan_id" read in onCreate.
			  loadPlanDrugList(ConnectHealthApi.getPreference(self, "plan_id"));
			  result = drugList;
		}catch(JSONException je){
			// a malformed response yields no list
		}
		return result;
		
	}
	/**
	 * The rows saved in "data_list" come first, then the rows from this response are appended to
	 * the same list.
	 */
	private ArrayList<HashMap<String, String>> loadSavedPlanDrugList(JSONArray jObject){
		ArrayList<HashMap<String, String>> result = null;
		try {
			Log.d("dfuyhdfyu", "fhfuyhgy");

             ArrayList<HashMap<String, String>> datalist=new ArrayList<HashMap<String, String>>();
             drugList = new ArrayList<HashMap<String, String>>();
			 String JSONSTRING = ConnectHealthApi.getPreference(self, "data_list");
             JSONArray drugsArr = new JSONArray(JSONSTRING);
			  if(drugsArr.length() != 0){
				  for(int i = 0; i < drugsArr.length(); i++){
					  JSONObject datainChild = drugsArr.getJSONObject(i);
					  HashMap<String, String> objDrugs = new HashMap<String, String>();
					  objDrugs.put("drug_name", datainChild.getString("drug_name"));
					  Log.d("drugname", datainChild.getString("drug_name"));
					  objDrugs.put("copay", datainChild.getString("copay"));
					  Log.d("copay", datainChild.getString("copay"));
					  objDrugs.put("mailorder", datainChild.getString("mailorder"));
					  objDrugs.put("full_name", datainChild.getString("full_name"));
					  objDrugs.put("tier", datainChild.getString("tier"));
					  objDrugs.put("coins", datainChild.getString("coins"));
					   Log.d("dgytgy", objDrugs.toString());
					  drugList.add(objDrugs);
					  drugAdapter = new DrugListAdapter(this, this, drugList);
					  drugListView.setAdapter(drugAdapter);
					  
				  }
			  }

			// Each response row must carry rxcui, tier, CARRIER_ID and the other fields. A missing
			// one throws, the method returns null, and the rows already shown stay on screen.
			for (int i = 0; i < jObject.length(); i++) {
				JSONObject objChild = jObject.getJSONObject(i);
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
		return result;
		
	}
	
	/**
	 * The only button is Cancel, handled by DialogCancelListener.
	 */
	public final void showMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(self);
		builder.setMessage(message);
		builder.setNegativeButton("Cancel", new DialogCancelListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

}
