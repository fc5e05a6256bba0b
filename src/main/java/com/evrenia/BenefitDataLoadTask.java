/*
 * Background task for the maternity benefit screen. onPreExecute shows a dialog on the UI thread.
 * doInBackground reads the plan id and two CSR preferences and asks the screen's util for benefits
 * of two fixed service names. onPostExecute closes the dialog and, unless the stored reply is a
 * failure marker, copies values from the static ConnectHealthApi.maternityItems list into the
 * screen's rows. The reply string serves only as a success flag; the row text comes from that
 * list.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

/**
 * Loads maternity benefits for the stored plan in the background and fills the Benifit_Data rows
 * when done. A non-cancelable progress dialog shows meanwhile.
 */
final class BenefitDataLoadTask extends AsyncTask {
	/**
	 * The screen that owns the activity, util, progress dialog and every row TextView this task
	 * fills.
	 */
	final Benifit_Data benefitData;
	/**
	 * Written by loadBenefits on the background thread and read in onPostExecute.
	 */
	String result;

	BenefitDataLoadTask(Benifit_Data benefitData) {
		super();
		result = "";
		this.benefitData = benefitData;
	}

	/**
	 * The response is kept in result, not returned. doInBackground always yields null, so
	 * onPostExecute reads result directly.
	 */
	private String loadBenefits() {
		try {
			// The network check runs on the background thread.
			if (ConnectHealthApi.isNetworkAvailable(benefitData.activity)) {
				// The display assumes maternityItems entry 0 matches the first service name passed
				// here and entry 1 matches the second.
				result = benefitData.util
						.getMaternityBenefits(
								ConnectHealthApi.getPreference(
										benefitData.activity, "plan_id"),
								"Prenatal and Postnatal Care",
								"Delivery and All Inpatient Services for Maternity Care",
								ConnectHealthApi
										.getPreference(
												benefitData.activity,
												"csr_percentage_value"),
								ConnectHealthApi
										.getPreference(
												benefitData.activity,
												"csr_alaska_native_status"));
				Log.i("wwg resp", result);
			} else {
				// Toasts are shown from the UI thread, so the offline message is posted there.
				benefitData.activity.runOnUiThread(() -> Toast.makeText(benefitData.activity,
						"network not available", Toast.LENGTH_SHORT)
						.show());
			}
		} catch (Exception e) {
			// Any exception, including one from the util call, closes the dialog here; result
			// keeps whatever value it had when the exception was thrown.
			e.printStackTrace();
			benefitData.progressDialog.dismiss();
		}
		// Always null; the real outcome is in result.
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The returned null becomes onPostExecute's output, which is ignored.
		return loadBenefits();
	}

	@Override
	protected final void onPostExecute(Object output) {
		// Closed first, so the dialog goes away on every path.
		benefitData.progressDialog.dismiss();
		// "", "NO SERVER" and "null" all count as a failed call. result starts as "", so a request
		// skipped for lack of network ends here too.
		if (result == null || result.equals("") || result.equals("NO SERVER")
				|| result.equals("null"))
			Toast.makeText(benefitData.activity,
					"unable to reach server", Toast.LENGTH_SHORT)
					.show();
		else
			try {
				// Rows 1–3 come from entry 0 and rows 4–6 from entry 1. Copay is in rows 3 and 5,
				// coinsurance in rows 2 and 6; in-network is column 2, out-of-network column 3. A
				// missing entry or non-String value jumps to the catch and leaves the later rows
				// unset.
				benefitData.row1Mat1.setText("Prenatal and Postnatal Care");
				benefitData.row3Mat1.setText(ConnectHealthApi.maternityItems
						.get(0).get("name1"));
				benefitData.row3Mat2
						.setText(ConnectHealthApi.maternityItems
								.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
				benefitData.row3Mat3
						.setText(ConnectHealthApi.maternityItems
								.get(0).get("COPAY_OUT_NET"));
				benefitData.row2Mat1.setText(ConnectHealthApi.maternityItems
						.get(0).get("name2"));
				benefitData.row2Mat2
						.setText(ConnectHealthApi.maternityItems
								.get(0).get("COINS_IN_NET_TIER_1_AMT"));
				benefitData.row2Mat3
						.setText(ConnectHealthApi.maternityItems
								.get(0).get("COINS_OUT_NET"));
				// Set before any lookup in entry 1, so with a one-entry list this label still
				// shows while rows 5 and 6 stay unset.
				benefitData.row4Mat1
						.setText("Delivery and All Inpatient Services for Maternity Care");
				benefitData.row5Mat1.setText(ConnectHealthApi.maternityItems
						.get(1).get("name1"));
				benefitData.row5Mat2
						.setText(ConnectHealthApi.maternityItems
								.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
				benefitData.row5Mat3
						.setText(ConnectHealthApi.maternityItems
								.get(1).get("COPAY_OUT_NET"));
				benefitData.row6Mat1.setText(ConnectHealthApi.maternityItems
						.get(1).get("name2"));
				benefitData.row6Mat2
						.setText(ConnectHealthApi.maternityItems
								.get(1).get("COINS_IN_NET_TIER_1_AMT"));
				benefitData.row6Mat3
						.setText(ConnectHealthApi.maternityItems
								.get(1).get("COINS_OUT_NET"));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	@Override
	protected final void onPreExecute() {
		// super runs before the dialog is built.
		super.onPreExecute();
		// Stored on benefitData so both onPostExecute and the error path in loadBenefits can dismiss
		// it.
		benefitData.progressDialog = new ProgressDialog(
				benefitData.activity);
		benefitData.progressDialog.setMessage("Please Wait...");
		benefitData.progressDialog.show();
		benefitData.progressDialog.setCancelable(false);
	}
}
