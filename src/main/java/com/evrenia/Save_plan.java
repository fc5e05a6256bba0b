/*
 * Shows the device's saved plans. On creation it stores the ANDROID_ID in the static udid and in
 * the "udid" preference, then starts LoadPlansTask if the network is available. createPlanView
 * inflates one row per plan and binds delete, provider-search and open listeners to that plan's
 * values; planListLayout is a static container for such rows. onResume resets "PlanSaved" to "0".
 * Pressing back restores the background of the seven MainActivity menu items and finishes.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Save_plan extends Activity {

	public static LinearLayout planListLayout;
	ProgressDialog progressDialog;
	private ImageView homeIcon;
	static View planView;
	public static String udid = "";
	public static int savedFlag = 0;
	final Save_plan self = this;
	final ConnectHealthApi helper = new ConnectHealthApi(self);
	private ImageView telephoneIcon;
	public static Save_plan instance = new Save_plan();

	@Override
	public void onBackPressed() {

		try {
			// Any failure here, such as a menu item still being null, is swallowed so that finish
			// still runs.
			MainActivity.firstMenuItem.setBackgroundResource(R.color.imageView1);
			MainActivity.secondMenuItem.setBackgroundResource(R.color.imageView1);
			MainActivity.thirdMenuItem.setBackgroundResource(R.color.imageView1);
			MainActivity.fourthMenuItem.setBackgroundResource(R.color.imageView1);
			MainActivity.fifthMenuItem.setBackgroundResource(R.color.imageView1);
			MainActivity.sixthMenuItem.setBackgroundResource(R.color.imageView1);
			MainActivity.seventhMenuItem.setBackgroundResource(R.color.imageView1);

		} catch (Exception e) {

		}

		this.finish();

	}

	public final void showNoPlansDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(self);
		builder.setTitle("Message");
		builder.setMessage("There are no saved plans");

		// The cancel button
		builder.setNegativeButton("Cancel", new SavePlanFinishListener(self));

		// create the dialog
		AlertDialog dialog = builder.create();

		// and show it
		dialog.show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_save_plan);

		udid = Settings.Secure.getString(self.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		ConnectHealthApi.savePreference(self, "udid", udid);

		Log.i("uuid", udid);

		homeIcon = (ImageView) findViewById(R.id.homeicon);

		planListLayout = (LinearLayout) findViewById(R.id.Save_plan_list);

		homeIcon.setOnClickListener(new SavePlanHomeListener(self));

		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon.setOnClickListener(new SavePlanContactListener(self));

		if (helper.isNetworkAvailable(self)) {

			new LoadPlansTask(Save_plan.this).execute();

			Log.i("error", "error");

		} else {

			Toast.makeText(self, "network not available", Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	protected void onResume() {

		super.onResume();

		// This runs on every return to the foreground, not only on the first start.
		ConnectHealthApi.savePreference(self, "PlanSaved", "0");

	}

	/**
	 * Returns a fresh row view built from the arguments. The cost is shown with a "$" prefix, so a
	 * planCost of "12.50" displays as "$12.50". planId is bound to both the delete listener and
	 * the row's open listener.
	 */
	public final View createPlanView(String planName, String planImageUrl,
			String planCost, String planId) {

		Log.i("plan_id", planId);
		// Inflating with a null parent gives the row no layout params until it is added to a
		// container.
		View planView = self.getLayoutInflater().inflate(
				R.layout.save_plan_layout, null);
		LinearLayout checkRegion = (LinearLayout) planView
				.findViewById(R.id.save_planlist);
		Button deleteButton = null;
		Button searchProvider = null;

		try {
			ImageLoader loader = new ImageLoader(planView.getContext());
			((TextView) planView.findViewById(R.id.save_plan_name))
					.setText(planName);
			((TextView) planView.findViewById(R.id.save_plan_cost))
					.setText("$" + planCost);
			ImageView planImage = (ImageView) planView
					.findViewById(R.id.save_plan_image);
			deleteButton = (Button) planView.findViewById(R.id.delete_button);

			searchProvider = (Button) planView
					.findViewById(R.id.search_provider);

			loader.displayImage(planImageUrl, planImage);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The delete listener receives the row view itself along with the plan id.
		deleteButton.setOnClickListener(new DeletePlanClickListener(self,
				planView, planId)

		);

		searchProvider.setOnClickListener(new ConfirmSearchClickListener(self));

		checkRegion.setOnClickListener(new PlanClickListener(self, planId,
				planName, planImageUrl, planCost));

		return planView;
	}

}
