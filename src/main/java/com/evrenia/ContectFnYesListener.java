package com.evrenia;

import android.view.View;

final class ContectFnYesListener implements View.OnClickListener {

	/**
	 * Checks yes and clears no so the incarceration pair stays exclusive. It records "yes" for the
	 * back and forward listeners to save.
	 */
	public final void onClick(View v) {
		ContectFnActivity.incarcerationYesRadio.setChecked(true);
		ContectFnActivity.incarcerationNoRadio.setChecked(false);
		activity.incarcerationAnswer = "yes";
		
	}

	final ContectFnActivity activity;

	ContectFnYesListener(ContectFnActivity activityObj) {
		super();
		activity = activityObj;
	}
	
}
