/*
 * Activity that lists the plans covering one drug in a given zip code and county. onCreate reads
 * zip_code, county and drug_id from the intent and, when the network is up, posts them to
 * getPlansDrugs through ApiClient with a ProviderResponseHandler that holds this activity.
 * showPlans turns a returned JSON array into the static drugPlans list. It then either fills the
 * result list with a PlanListAdapter or shows the server's error text in a dialog.
 */
package com.zaldevan.drugssearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.evrenia.ConnectHealthApi;
import com.evrenia.R;
import com.evrenia.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrugProvider extends Activity {

	/**
	 * Static; each showPlans call replaces it.
	 */
	public static ArrayList drugPlans = null;
	private ImageView homeIcon;
	private ImageView telephoneIcon;
	ListView resultList;

	ProgressDialog progressDialog;
	DrugProvider self = this;

	ConnectHealthApi prefs = new ConnectHealthApi(self);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_drug_provider);
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		homeIcon = (ImageView) findViewById(R.id.homeicon);

		Log.i("1", "1");

		resultList = (ListView) findViewById(R.id.result_plan_list);

		if (prefs.isNetworkAvailable(self)) {

			final String zipcode = getIntent().getStringExtra("zip_code");
			final String county = getIntent().getStringExtra("county");
			final String drugId = getIntent().getStringExtra("drug_id");

			// Exceptions while building or sending the request are swallowed, so the screen just
			// stays empty.
			try {
				RequestParams params = new RequestParams();
				params.put("zipcode", zipcode);
				params.put("county_name", county);
				params.put("drug_id", drugId);
				Log.i("message", params.toString());
				ApiClient.getFromApi("getPlansDrugs", params,
						new ProviderResponseHandler(this));
			} catch (Exception e) {
			}

			Log.i("error", "error");
		} else {

			Toast.makeText(self, "network not available", Toast.LENGTH_SHORT)
					.show();
		}

		homeIcon.setOnClickListener(new ProviderHomeClickListener(this));

		telephoneIcon.setOnClickListener(new ProviderAccountClickListener(this));
	}

	/**
	 * Shows the plans of the array; its last object carries the error code.
	 */
	void showPlans(final JSONArray array) {
		// Parsing failures, including an empty array where get(0) throws, are swallowed by the
		// outer catch and nothing is shown.
		drugPlans = new ArrayList();
		try {
			drugPlans.clear();
			Log.i("c", array.toString());
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					final HashMap plan = new HashMap();
					// Every element but the last is a plan; the last only supplies the error
					// string, stored under Error. For example, three elements give two plan rows
					// plus one error row.
					if (i < array.length() - 1) {
						final JSONObject planJson = array.getJSONObject(i);
						Log.i("jsonarray.length()", String.valueOf(array.length()));
						plan.put("tier", planJson.getString("tier"));
						plan.put("plan_name", planJson.getString("plan_name"));
						plan.put("plan_id", planJson.getString("plan_id"));
						plan.put("logo_url", planJson.getString("logo_url"));
					} else {
						plan.put("Error", array.getJSONObject(i).getString("error"));
					}
					drugPlans.add(plan);
				}
			}
			Log.d("list", drugPlans.toString());
			// More than one row means at least one plan. The error row is still passed to the
			// adapter as the last entry.
			if (drugPlans.size() > 1) {
				try {
					final PlanListAdapter planAdapter = new PlanListAdapter(self, drugPlans);
					resultList.setAdapter(planAdapter);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (!((String) ((HashMap) drugPlans.get(0)).get("Error")).equals("0")) {
				showErrorDialog((String) ((HashMap) drugPlans.get(0)).get("Error"));
			}
		} catch (Exception e) {
		}
	}

	public final void showErrorDialog(final String message) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(self);
		builder.setMessage(message);
		builder.setNegativeButton("Cancel", new ProviderCancelListener(this));
		final AlertDialog alert = builder.create();
		alert.show();
	}

}
