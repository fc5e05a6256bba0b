package com.evrenia;

import android.view.View;

final class ContectFnGNoListener implements View.OnClickListener {

	public final void onClick(View v) {
		// Checks no and clears yes on the incarceration pair, recording "no" for saving later.
		ContectFnActivity.incarcerationYesRadio.setChecked(false);
		ContectFnActivity.incarcerationNoRadio.setChecked(true);
		activity.incarcerationAnswer = "no";
		
	}
	final ContectFnActivity activity;

	ContectFnGNoListener(ContectFnActivity activityObj) {
		super();
		activity = activityObj;
	}
	
}
