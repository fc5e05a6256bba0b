/*
 * Handles a click on the smoker no choice. It updates the static radio pair on ContectFnActivity
 * and stores the answer in the activity passed to the constructor.
 */
package com.evrenia;

import android.view.View;

final class ContectFnSmokerNoResumeListener implements View.OnClickListener {
	public final void onClick(View v) {
		// Checks no and clears yes on the smoker pair, recording "no".
		ContectFnActivity.smokerYesRadio.setChecked(false);
		ContectFnActivity.smokerNoRadio.setChecked(true);
		activity.smokerAnswer = "no";
	}

	final ContectFnActivity activity;

	ContectFnSmokerNoResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
}
