package com.evrenia;

import android.view.View;

final class ContectFnCNoListener implements View.OnClickListener {
	public final void onClick(View v) {
		// Checks no and clears yes on the usBefore pair, recording "no".
		ContectFnActivity.usBeforeYesRadio.setChecked(false);
		ContectFnActivity.usBeforeNoRadio.setChecked(true);
		activity.usBeforeAnswer = "no";
	}
	
	final ContectFnActivity activity;

	ContectFnCNoListener(ContectFnActivity activityObj) {
		super();
		activity = activityObj;
	}
	
}
