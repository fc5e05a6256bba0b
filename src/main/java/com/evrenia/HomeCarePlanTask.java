/*
 * Loads three home-care benefit groups for the saved plan and fills a table on HOMECare.
 * onPreExecute shows a non-cancelable dialog stored on the activity. The worker thread then
 * fetches benefits with the plan id and CSR preferences. onPostExecute dismisses the dialog and
 * copies values from the static ConnectHealthApi.homecareItems, and response serves only to decide
 * success or failure.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

//AsyncTask for getting homecare information in network
final class HomeCarePlanTask extends AsyncTask {

	final HOMECare activity;

	HomeCarePlanTask(HOMECare activity) {
		super();
		// An empty start value makes the no-network path end in the "unable to reach server" toast
		// too.
		response = "";
		this.activity = activity;
	}

	private String fetchBenefits() {
		try {
			if (activity.helper.isNetworkAvailable(activity.self)) {
				// onPostExecute reads homecareItems index 0 to 2 as these three service names in
				// this order, so the argument order and the table code must change together.
				response = activity.helper.getHomecareBenefits(
						activity.helper.getPreference(activity.self, "plan_id"),
						"Hospice Services",
						"Private-Duty Nursing",
						"Home Health Care Services",
						activity.helper.getPreference(activity.self, "csr_percentage_value"),
						activity.helper.getPreference(activity.self, "csr_alaska_native_status"));
				Log.i("wwg resp", response);
			} else {
				activity.self.runOnUiThread(() -> Toast.makeText(activity.self, "network not available",
						Toast.LENGTH_SHORT).show());
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}
		return null;
	}

	protected final Object doInBackground(Object[] params) {
		return fetchBenefits();
	}

	protected final void onPostExecute(Object result) {
		activity.progressDialog.dismiss();
		// Replies of null, empty, "NO SERVER" or "null" count as failure, and any other reply
		// fills the table.
		if (response == null || response.equals("") || response.equals("NO SERVER") || response.equals("null")) {
			Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
		} else {
			try {
				// Group i (0 to 2) starts at row 3i+1 with its header, followed by a copay row and
				// a coinsurance row. For example, Private-Duty Nursing (index 1) fills rows 4 to
				// 6.
				activity.row1Column1.setText("Hospice Services");
				activity.row2Column1.setText(ConnectHealthApi.homecareItems.get(0).get("name1"));
				activity.row2Column2.setText(ConnectHealthApi.homecareItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
				activity.row2Column3.setText(ConnectHealthApi.homecareItems.get(0).get("COPAY_OUT_NET"));
				activity.row3Column1.setText(ConnectHealthApi.homecareItems.get(0).get("name2"));
				activity.row3Column2.setText(ConnectHealthApi.homecareItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
				activity.row3Column3.setText(ConnectHealthApi.homecareItems.get(0).get("COINS_OUT_NET"));

				activity.row4Column1.setText("Private-Duty Nursing");
				activity.row5Column1.setText(ConnectHealthApi.homecareItems.get(1).get("name1"));
				activity.row5Column2.setText(ConnectHealthApi.homecareItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
				activity.row5Column3.setText(ConnectHealthApi.homecareItems.get(1).get("COPAY_OUT_NET"));
				activity.row6Column1.setText(ConnectHealthApi.homecareItems.get(1).get("name2"));
				activity.row6Column2.setText(ConnectHealthApi.homecareItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
				activity.row6Column3.setText(ConnectHealthApi.homecareItems.get(1).get("COINS_OUT_NET"));

				activity.row7Column1.setText("Home Health Care Services");
				activity.row8Column1.setText(ConnectHealthApi.homecareItems.get(2).get("name1"));
				activity.row8Column2.setText(ConnectHealthApi.homecareItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
				activity.row8Column3.setText(ConnectHealthApi.homecareItems.get(2).get("COPAY_OUT_NET"));
				activity.row9Column1.setText(ConnectHealthApi.homecareItems.get(2).get("name2"));
				activity.row9Column2.setText(ConnectHealthApi.homecareItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
				activity.row9Column3.setText(ConnectHealthApi.homecareItems.get(2).get("COINS_OUT_NET"));

				// Row 10 is not written here. Row 11 takes the name3 and Limit_Quantity values of
				// index 2, and its third column is cleared.
				activity.row11Column1.setText(ConnectHealthApi.homecareItems.get(2).get("name3"));
				activity.row11Column2.setText(ConnectHealthApi.homecareItems.get(2).get("Limit_Quantity"));
				activity.row11Column3.setText("");
			} catch (Exception e) {

				// If homecareItems holds fewer than three maps, get throws and control lands here.
				// Rows set before that point keep their new values.
				e.printStackTrace();
			}

		}

	}

	protected final void onPreExecute() {
		super.onPreExecute();
		// The dialog is created before the worker starts, so the catch in fetchBenefits and
		// onPostExecute can both dismiss it.
		activity.progressDialog = new ProgressDialog(activity.self);
		activity.progressDialog.setMessage("Please Wait...");
		activity.progressDialog.show();
		activity.progressDialog.setCancelable(false);
	}

	String response;
}
