package com.evrenia;

import android.view.View;

final class ContectFnNoListener implements View.OnClickListener {

	/**
	 * Checks no and clears yes on the incarceration pair. It records "no" for the back and forward
	 * listeners to save.
	 */
	public final void onClick(View arg0) {
		ContectFnActivity.incarcerationYesRadio.setChecked(false);
		ContectFnActivity.incarcerationNoRadio.setChecked(true);
		activity.incarcerationAnswer = "no";
	}

	final ContectFnActivity activity;

	ContectFnNoListener(ContectFnActivity activityObj) {
		super();
		activity = activityObj;
	}
}
