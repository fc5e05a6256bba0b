/*
 * Behaves the same as ContectFnSmokerYesListener: a click sets the static smoker radio pair to yes
 * and stores the answer in the activity passed in.
 */
package com.evrenia;

import android.view.View;

final class ContectFnSmokerYesResumeListener implements View.OnClickListener {
	public final void onClick(View v) {
		// Checks yes and clears no on the smoker pair, recording "yes".
		ContectFnActivity.smokerYesRadio.setChecked(true);
		ContectFnActivity.smokerNoRadio.setChecked(false);
		activity.smokerAnswer = "yes";
		
	}

	final ContectFnActivity activity;

	ContectFnSmokerYesResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
}
