/*
 * Lists health plans, choosing one of three loaders at creation from saved preferences. If
 * "_flag_for_aptc_result_plan" equals "1", IncomePlanSearchTask runs. Otherwise, if "my_plan_flag"
 * equals "1", PlanLoadingTask runs with the filter area hidden and the title set to "MY PLAN". In
 * any other case PlanSearchTask runs. Each loader starts only after the network check passes, and
 * a toast is shown when it fails. Pressing back empties the member lists held statically by
 * StopForPlanActivity, resets "multi_spinner_flag" to "0" and finishes. progressDialog and
 * planLoaded are static, so every instance of this screen shares them.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class Result_Plan extends Activity {
	final Result_Plan self = this;
	TextView planText;
	ListView planList;
	final ConnectHealthApi helper = new ConnectHealthApi(self);
	LinearLayout hideLayout;
	String androidId;
	private ImageView telephoneIcon;
	static ProgressDialog progressDialog;
	static int planLoaded = 0;
	private ImageView homeIcon;

	@Override
	public void onBackPressed() {

		try {

			// Clearing runs before the preference reset and finish. If a list is null, the
			// exception is logged and the screen still finishes.
			StopForPlanActivity.pendingItems.clear();
			StopForPlanActivity.spouseNames.clear();
			StopForPlanActivity.pendingNames.clear();
			StopForPlanActivity.childNames.clear();

		} catch (Exception e) {
			e.printStackTrace();
			ConnectHealthApi.appendLog(e.toString());
		}

		ConnectHealthApi.savePreference(self, "multi_spinner_flag", "0");
		this.finish();

	}

	public final void showErrorDialog(String errorMessage) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(self);
		alertBuilder.setTitle("Try Again");
		alertBuilder.setMessage(errorMessage);
		alertBuilder.setNegativeButton("Ok",
				new ResultDialogFinishListener(self));
		AlertDialog alertDialog = alertBuilder.create();
		alertDialog.show();
	}

	public final void showNoPlansDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(self);
		builder.setTitle("Message");
		builder.setMessage("There are no saved plans");

		// The cancel button
		builder.setNegativeButton("Cancel", new ResultDialogCancelListener(self));

		// create the dialog
		AlertDialog dialog = builder.create();

		// and show it
		dialog.show();

	}

	/**
	 * Empties the income search's request (zipCodeMap, held once in zipCodeItems), so the next
	 * search builds it afresh.
	 */
	static void clearSearchState() {
		ConnectHealthApi.zipCodeMap.clear();
		ConnectHealthApi.zipCodeItems.clear();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature is requested before setContentView, because window features must be
		// set before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result__plan);

		androidId = Settings.Secure.getString(
				self.getContentResolver(), Settings.Secure.ANDROID_ID);
		Log.i("uuid", androidId);
		planText = (TextView) findViewById(R.id.result_plan_textView);
		planList = (ListView) findViewById(R.id.result_plan_list);
		hideLayout = (LinearLayout) findViewById(R.id.result_layoutfor_hide);

		try {
			homeIcon = (ImageView) findViewById(R.id.homeicon);
			homeIcon.setOnClickListener(new ResultClearAndHomeListener(self));

			try {
				// The preference result is compared with equals directly, so a null result would
				// throw. The inner catch then logs it and no loader starts, while the telephone
				// and list listeners below are still attached.
				if (ConnectHealthApi.getPreference(self,
						"_flag_for_aptc_result_plan").equals("1")) {

					hideLayout.setVisibility(LinearLayout.VISIBLE);
					if (helper.isNetworkAvailable(self)) {

						new IncomePlanSearchTask(Result_Plan.this).execute();

						Log.i("error", "error");

					} else {
						Toast.makeText(self, "network not available",
								Toast.LENGTH_SHORT).show();

					}

				}
				// hiding plans when the my plan flag is set
				else if (ConnectHealthApi.getPreference(self, "my_plan_flag")
						.equals("1")) {

					hideLayout.setVisibility(LinearLayout.GONE);
					planText.setText("MY PLAN");
					if (helper.isNetworkAvailable(self)) {

						new PlanLoadingTask(Result_Plan.this).execute();

						Log.i("error", "error");

					} else {
						Toast.makeText(self, "network not available",
								Toast.LENGTH_SHORT).show();

					}

				} else {
					// This is the default branch: neither flag is "1", so a regular plan search
					// runs with the filter area shown.
					hideLayout.setVisibility(LinearLayout.VISIBLE);
					if (helper.isNetworkAvailable(self)) {

						new PlanSearchTask(Result_Plan.this).execute();

						Log.i("error", "error");

					} else {
						Toast.makeText(self, "network not available",
								Toast.LENGTH_SHORT).show();

					}

				}

			} catch (Exception e) {
				e.printStackTrace();
				ConnectHealthApi.appendLog(e.toString());
			}

			telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
			telephoneIcon.setOnClickListener(new ResultContactListener(self));

			planList.setOnItemClickListener(new PlanItemClickListener(self));

		} catch (Exception e) {
			e.printStackTrace();
			ConnectHealthApi.appendLog(e.getMessage());
		}

	}

	/**
	 * onStart and onResume only call through to the superclass.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
