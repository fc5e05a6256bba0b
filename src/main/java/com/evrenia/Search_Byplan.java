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

/**
 * Requests drug details for the stored "Plan_id" and lists them.
 */
public class Search_Byplan extends Activity {
	ListView planList;

	ArrayList<HashMap<String, String>> plans;
	SearchByPlanDrugAdapter adapter;
	Search_Byplan self = this;
	ConnectHealthApi helper = new ConnectHealthApi(self);
	String checkboxValue = "";
	ProgressDialog progressDialog;

	/**
	 * Only element 1 of the response is read. It must be an array of objects carrying drug_name,
	 * copay, mailorder, full_name, tier and coins. Any missing key raises JSONException and the
	 * method returns null. An empty array shows a toast and returns an empty list.
	 */
	ArrayList<HashMap<String, String>> parsePlans(JSONArray response) {

		try {
			JSONArray children = response;

			HashMap<String, String> member;
			plans = new ArrayList<HashMap<String, String>>();

			JSONArray drugDetailArray = children.getJSONArray(1);

			Log.d("json_array", drugDetailArray.toString());

			if (drugDetailArray.length() != 0) {
				for (int j = 0; j < drugDetailArray.length(); j++) {

					JSONObject drugDetailObject = drugDetailArray
							.getJSONObject(j);

					member = new HashMap<String, String>();
					member.put("drug_name",
							drugDetailObject.getString("drug_name"));
					Log.d("drugname", drugDetailObject.getString("drug_name"));
					member.put("copay", drugDetailObject.getString("copay"));
					Log.d("copay", drugDetailObject.getString("copay"));
					member.put("mailorder",
							drugDetailObject.getString("mailorder"));
					member.put("full_name",
							drugDetailObject.getString("full_name"));
					member.put("tier", drugDetailObject.getString("tier"));
					member.put("coins", drugDetailObject.getString("coins"));

					Log.d("dgytgy", member.toString());

					plans.add(member);

					// The adapter is rebuilt and set after every row, so the last pass shows all
					// rows.
					adapter = new SearchByPlanDrugAdapter(this, self, plans);
					planList.setAdapter(adapter);

				}
			} else {
				Toast.makeText(self, "drug plan is null", Toast.LENGTH_LONG)
						.show();
			}
		} catch (JSONException e) {
			return null;
		}
		return plans;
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

		planList = (ListView) findViewById(R.id.search_alldruck__planlist);
		// Used as the initial drugs_flag, but later overwritten from the saved provider list.
		checkboxValue = ConnectHealthApi.getPreference(self, "checkbox_value");

		String plan_id = ConnectHealthApi.getPreference(self, "Plan_id");

		// check if online
		if (helper.isNetworkAvailable(self)) {

			String CSR_Percentage = ConnectHealthApi.getPreference(
					Search_Byplan.this, "csr_percentage_value");
			String tribal_status = ConnectHealthApi.getPreference(
					Search_Byplan.this, "csr_alaska_native_status");
			String drug_status = checkboxValue;
			try {
				RequestParams msg = new RequestParams();
				msg.put("plan_id", plan_id);
				msg.put("csr", CSR_Percentage);
				msg.put("alaska_status", tribal_status);
				msg.put("drugs_flag", drug_status);
				msg.put("udid", ConnectHealthApi.getPreference(
						Search_Byplan.this, "udid"));
				String saved_prescriptions = "";
				saved_prescriptions = ConnectHealthApi.getPreference(
						Search_Byplan.this, "saved_provider_list");
				// "saved_provider_list" must parse as a JSON array with at least one object.
				// Otherwise drugs_flag keeps the checkbox value and the request is still sent.
				try {
					JSONTokener tokener = new JSONTokener(saved_prescriptions);
					JSONArray savedss = new JSONArray(tokener);

					Log.i("jsonarray", String.valueOf(savedss.length()));

					Log.i("jsonarray", String.valueOf(savedss.length()));

					String previousDrugSearch = "";
					// Runs exactly once, reading only the first saved entry.
					for (int i = 0; i <= 0; i++) {

						JSONObject objj = savedss.getJSONObject(i);

						ConnectHealthApi.countyMap.put("udid",
								objj.getString("udid"));
						ConnectHealthApi.countyMap.put("provider_search",
								objj.getString("provider_search"));
						ConnectHealthApi.countyMap.put(
								"drugSearch", objj.getString("drugSearch"));
						previousDrugSearch = "" + ConnectHealthApi.countyMap.get("drugSearch");

					}
					// Trimmed "true" gives flag "1". Anything else gives "0".
					if (previousDrugSearch.trim().equals("true")) {

						msg.put("drugs_flag", "1");

					} else {
						msg.put("drugs_flag", "0");
					}
				} catch (JSONException e) {
				}

				Log.i("message", msg.toString());

				// The reply goes to SearchResponseHandler.
				ApiClient.getFromApi("prescribedDrugs", msg,
						new SearchResponseHandler(self));
			} catch (Exception je) {
			}

			Log.i("error", "error");

		} else {
			Toast.makeText(self, "network not available", Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.search__byplan, menu);
		return true;
	}

}
