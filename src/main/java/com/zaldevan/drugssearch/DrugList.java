/*
 * Activity that lists either the device's saved drugs or one plan's drug costs, depending on the
 * saved_drugs preference. onCreate picks the branch: when the flag is "1" it resets it and asks
 * getdrug for the saved drugs; otherwise it posts the plan, CSR, Alaska status and drugs flag to
 * prescribedDrugs. Both requests go through ApiClient with handler objects that hold this
 * activity. showSavedDrugs and showDrugCosts are package-private, so those handlers can reach
 * them, and they turn a JSON array into rows of the shared result list view.
 */
package com.zaldevan.drugssearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.evrenia.ConnectHealthApi;
import com.evrenia.R;
import com.evrenia.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DrugList extends Activity {
	/**
	 * Static, so it outlives the activity; each showSavedDrugs call replaces it with a new list.
	 */
	public static ArrayList drugResults = null;
	DrugCostAdapter adapter;
	ArrayList rows;

	private ImageView homeIcon;
	private ImageView telephoneIcon;
	ListView resultList;
	ProgressDialog progressDialog;
	DrugList self = this;

	TextView planText;
	Button planListButton;

	ConnectHealthApi prefs = new ConnectHealthApi(self);

	/**
	 * Default drugs_flag for prescribedDrugs, loaded from the checkbox_value preference in
	 * onCreate.
	 */
	String checkboxValue = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ac_drug_list_for);
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		homeIcon = (ImageView) findViewById(R.id.homeicon);

		planText = (TextView) findViewById(R.id.result_plan_textView);
		Log.i("1", "1");
		resultList = (ListView) findViewById(R.id.result_plan_list);

		planListButton = (Button) findViewById(R.id.druglist_button);
		planListButton.setVisibility(View.GONE);
		checkboxValue = ConnectHealthApi.getPreference(self, "checkbox_value");
		// Saved before the branch, so Plan_id holds the intent's plan_id on both paths.
		ConnectHealthApi.savePreference(self, "Plan_id",
				getIntent().getStringExtra("plan_id"));
		planListButton.setOnClickListener(new OpenPlanListListener(this));
		// The flag is one-shot: it is set back to "0" before the request, so a later onCreate
		// takes the plan-cost branch.
		if (ConnectHealthApi.getPreference(self, "saved_drugs").equals("1")) {
			ConnectHealthApi.savePreference(self, "saved_drugs", "0");
			planText.setText("SAVED DRUGS");

			if (prefs.isNetworkAvailable(self)) {

				// No plan here (Drug_Home passes none): only the saved drugs fill the list.
				Log.d("1", "2");
				
				try {
					// calling the api
					RequestParams params = new RequestParams();
					// The request carries only the udid; no plan is sent.
					params.put("udid", ConnectHealthApi.getPreference(self,"udid"));
					
					ApiClient.getFromApi("getdrug", params, new SavedDrugsHandler(DrugList.this));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				Log.d("11", "12");
			
			} else {

				Toast.makeText(self, "network not available",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			if (prefs.isNetworkAvailable(self)) {

				// The stored checkbox value is only the starting drugs_flag; postPrescribedDrugs
				// replaces it when a saved provider search can be read.
				postPrescribedDrugs(getIntent().getStringExtra("plan_id"),
						ConnectHealthApi.getPreference(self,
								"csr_percentage_value"),
						ConnectHealthApi.getPreference(self,
								"csr_alaska_native_status"), checkboxValue);
				Log.i("error", "error");

			} else {
				Toast.makeText(self, "network not available",
						Toast.LENGTH_SHORT).show();
			}

		}
		homeIcon.setOnClickListener(new HomeClickListener(this));

		telephoneIcon.setOnClickListener(new AccountClickListener(this));
	}

	/**
	 * Fills the list with the copay and coinsurance of each drug; the first
	 * object of the array maps drug names to their costs.
	 */
	ArrayList showDrugCosts(final JSONArray array) {
		// Only array[0] is read; each of its keys is a drug name whose object supplies the tier-1
		// in-network amounts. For example,
		// {"X":{"COPAY_IN_NET_TIER_1_AMT":"10","COINS_IN_NET_TIER_1_AMT":"0%"}} gives one row with
		// name X, copay 10 and coinsurance 0%.
		try {
			final ArrayList names = new ArrayList();
			rows = new ArrayList();
			final JSONObject drugs = array.getJSONObject(0);
			final Iterator<String> iterator = drugs.keys();
			while (iterator.hasNext()) {
				names.add(iterator.next());
			}
			// Rows follow the key order of the JSONObject.
			for (int i = 0; i < names.size(); i++) {
				final String name = (String) names.get(i);
				final JSONObject drug = drugs.getJSONObject(name);
				final HashMap row = new HashMap();
				row.put("name", name);
				Log.d("1", name);
				row.put("copay", drug.getString("COPAY_IN_NET_TIER_1_AMT"));
				Log.d("11", drug.getString("COPAY_IN_NET_TIER_1_AMT"));
				row.put("coinsurance", drug.getString("COINS_IN_NET_TIER_1_AMT"));
				Log.d("111", drug.getString("COINS_IN_NET_TIER_1_AMT"));
				rows.add(row);
				// The adapter is rebuilt and set on every pass, so the list ends up showing all
				// the rows added so far.
				adapter = new DrugCostAdapter(this, this, rows);
				resultList.setAdapter(adapter);
			}
			return rows;
		} catch (JSONException e) {
		}
		// Reached when a key or value is missing or not an object; the view keeps the rows already
		// set before the failure.
		return null;
	}

	void showSavedDrugs(final JSONArray array) {
		// A fresh list replaces the static one. If parsing fails, the outer catch skips the
		// adapter, so the view keeps its old contents while drugResults holds the partial list.
		drugResults = new ArrayList();
		try {
			drugResults.clear();
			Log.i("c", array.toString());
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					final HashMap drug = new HashMap();
					final JSONObject drugJson = array.getJSONObject(i);
					Log.i("jsonarray.length()", String.valueOf(array.length()));
					// Each element must carry rxcui and name as strings.
					drug.put("rxcui", drugJson.getString("rxcui"));
					drug.put("name", drugJson.getString("name"));
					drugResults.add(drug);
				}
			}
			Log.d("list", drugResults.toString());
			try {
				final DrugDeleteAdapter drugAdapter = new DrugDeleteAdapter(self, drugResults);
				resultList.setAdapter(drugAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		}
	}

	public final void showErrorDialog(final String message) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(self);
		builder.setMessage(message);
		builder.setNegativeButton("Cancel", new CancelDialogListener(this));
		final AlertDialog alert = builder.create();
		alert.show();
	}

	private void postPrescribedDrugs(final String planId, final String csr,
			final String alaskaStatus, final String drugsFlag) {
		// Any exception other than a JSONException from the saved search ends the method silently,
		// and no request is sent.
		try {

			final RequestParams params = new RequestParams();
			params.put("plan_id", planId);
			params.put("csr", csr);
			params.put("alaska_status", alaskaStatus);
			params.put("drugs_flag", drugsFlag);
			params.put("udid",
					ConnectHealthApi.getPreference(self, "udid"));

			// A JSON array is expected; only its first element is read. An empty or unreadable
			// value raises JSONException, which leaves drugs_flag as passed in.
			final String savedProviderList = ConnectHealthApi.getPreference(self,
					"saved_provider_list");
			try {
				final JSONTokener tokener = new JSONTokener(savedProviderList);
				final JSONArray savedProviders = new JSONArray(tokener);
				Log.i("jsonarray", String.valueOf(savedProviders.length()));
				Log.i("jsonarray", String.valueOf(savedProviders.length()));
				String drugSearch = null;
				// Runs exactly once, with i = 0.
				for (int i = 0; i <= 0; i++) {
					final JSONObject savedProvider = savedProviders.getJSONObject(0);

					// Copies the first saved search into the shared ConnectHealthApi.countyMap as
					// a side effect.
					ConnectHealthApi.countyMap.put("udid",
							savedProvider.getString("udid"));
					ConnectHealthApi.countyMap.put("provider_search",
							savedProvider.getString("provider_search"));
					ConnectHealthApi.countyMap.put("drugSearch",
							savedProvider.getString("drugSearch"));
					drugSearch = savedProvider.getString("drugSearch");
				}

				// "true" after trimming gives "1", and anything else gives "0". For example, "
				// true " sends 1 and "false" sends 0.
				if (drugSearch.trim().equals("true")) {
					params.put("drugs_flag", "1");
				} else {
					params.put("drugs_flag", "0");
				}
			} catch (JSONException e) {
				// no readable saved search: the flag stays the saved checkbox value
			}

			Log.i("message", params.toString());

			ApiClient.getFromApi("prescribedDrugs", params,
					new DrugListResponseHandler(this));
		} catch (Exception e) {
		}
	}

}
