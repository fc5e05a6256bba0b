/*
 * Fetches the prescribed-drug details of the plan stored in the "Plan_id" preference and lists
 * them. onCreate builds RequestParams from saved preferences: plan id, CSR percentage, Alaska
 * native status, udid and the drug checkbox value. It sends them to the "prescribedDrugs" endpoint
 * through ApiClient, with SearchResponseHandler as the handler. parseDrugs turns a response array
 * into one string map per drug and binds the maps to drugListView. As a side effect, the first
 * saved provider entry is copied into the shared ConnectHealthApi.countyMap.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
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

public class Search_Byplan extends Activity {
	ListView drugListView;

	ArrayList<HashMap<String, String>> drugs;
	SearchByPlanDrugAdapter adapter;
	Search_Byplan self = this;
	ConnectHealthApi helper = new ConnectHealthApi(self);
	String checkboxValue = "";
	ProgressDialog progressDialog;

	/**
	 * Reads the drug list from index 1 of the response and copies six string fields from each
	 * object. A missing index or field throws JSONException and the method returns null, leaving
	 * whatever rows were bound before the failure. For a two-drug list it returns two maps, and
	 * the adapter is rebuilt once per drug. An empty list shows a toast and returns an empty list.
	 */
	ArrayList<HashMap<String, String>> parseDrugs(JSONArray response) {

		try {
			HashMap<String, String> drug;
			// drugs is replaced, not appended to, on each call, so rows from an earlier response
			// are dropped.
			drugs = new ArrayList<HashMap<String, String>>();

			JSONArray drugDetailArray = response.getJSONArray(1);

			Log.d("json_array", drugDetailArray.toString());

			if (drugDetailArray.length() != 0) {
				for (int j = 0; j < drugDetailArray.length(); j++) {

					JSONObject drugDetailObject = drugDetailArray
							.getJSONObject(j);

					drug = new HashMap<String, String>();
					drug.put("drug_name",
							drugDetailObject.getString("drug_name"));
					Log.d("drugname", drugDetailObject.getString("drug_name"));
					drug.put("copay", drugDetailObject.getString("copay"));
					Log.d("copay", drugDetailObject.getString("copay"));
					drug.put("mailorder",
							drugDetailObject.getString("mailorder"));
					drug.put("full_name",
							drugDetailObject.getString("full_name"));
					drug.put("tier", drugDetailObject.getString("tier"));
					drug.put("coins", drugDetailObject.getString("coins"));

					Log.d("dgytgy", drug.toString());

					drugs.add(drug);

					adapter = new SearchByPlanDrugAdapter(this, self, drugs);
					drugListView.setAdapter(adapter);

				}
			} else {
				Toast.makeText(self, "drug plan is null", Toast.LENGTH_LONG)
						.show();
			}
		} catch (JSONException e) {
			return null;
		}
		return drugs;
	}

	public final void showMessageDialog(String errorMessage) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(self);
		alertBuilder.setMessage(errorMessage);
		alertBuilder.setNegativeButton("Cancel",
				new CancelDialogClickListener(self));
		AlertDialog alertDialog = alertBuilder.create();
		alertDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search__byplan);

		drugListView = (ListView) findViewById(R.id.search_alldruck__planlist);
		// checkboxValue is read once here and is sent as drugs_flag unless a saved provider entry
		// overrides it.
		checkboxValue = ConnectHealthApi.getPreference(self, "checkbox_value");

		String planId = ConnectHealthApi.getPreference(self, "Plan_id");

		// check if online
		if (helper.isNetworkAvailable(self)) {

			String csr = ConnectHealthApi.getPreference(
					Search_Byplan.this, "csr_percentage_value");
			String alaskaStatus = ConnectHealthApi.getPreference(
					Search_Byplan.this, "csr_alaska_native_status");
			try {
				RequestParams params = new RequestParams();
				params.put("plan_id", planId);
				params.put("csr", csr);
				params.put("alaska_status", alaskaStatus);
				params.put("drugs_flag", checkboxValue);
				params.put("udid", ConnectHealthApi.getPreference(
						Search_Byplan.this, "udid"));
				String savedProviderList = ConnectHealthApi.getPreference(
						Search_Byplan.this, "saved_provider_list");
				// "saved_provider_list" must parse as a JSON array with at least one object.
				// Otherwise drugs_flag keeps the checkbox value and the request is still sent.
				try {
					JSONTokener tokener = new JSONTokener(savedProviderList);
					JSONArray savedProviders = new JSONArray(tokener);

					Log.i("jsonarray", String.valueOf(savedProviders.length()));

					Log.i("jsonarray", String.valueOf(savedProviders.length()));

					String previousDrugSearch = "";
					// The loop body runs only for i = 0, so only the first saved provider is read
					// even when the array holds more.
					for (int i = 0; i <= 0; i++) {

						JSONObject savedProvider = savedProviders.getJSONObject(i);

						// These puts overwrite any values already stored under these three keys in
						// the static countyMap.
						ConnectHealthApi.countyMap.put("udid",
								savedProvider.getString("udid"));
						ConnectHealthApi.countyMap.put("provider_search",
								savedProvider.getString("provider_search"));
						ConnectHealthApi.countyMap.put(
								"drugSearch", savedProvider.getString("drugSearch"));
						previousDrugSearch = ConnectHealthApi.countyMap.get("drugSearch");

					}
					// Trimmed "true" gives flag "1". Anything else gives "0".
					if (previousDrugSearch.trim().equals("true")) {

						params.put("drugs_flag", "1");

					} else {
						params.put("drugs_flag", "0");
					}
				} catch (JSONException e) {
				}

				Log.i("message", params.toString());

				// Any exception while building or sending the request is swallowed, so no request
				// goes out and no message is shown.
				ApiClient.getFromApi("prescribedDrugs", params,
						new SearchResponseHandler(self));
			} catch (Exception ex) {
			}

			Log.i("error", "error");

		} else {
			Toast.makeText(self, "network not available", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Returning true makes the inflated menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.search__byplan, menu);
		return true;
	}

}
