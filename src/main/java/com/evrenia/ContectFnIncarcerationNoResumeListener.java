/*
 * Click handler for the incarceration "no" choice that acts exactly like
 * ContectFnIncarcerationNoListener, on the same static radios and answer field.
 */
package com.evrenia;

import android.view.View;

final class ContectFnIncarcerationNoResumeListener implements View.OnClickListener {

	public final void onClick(View v) {
		// Checks no and clears yes on the incarceration pair, recording "no" for saving later.
		ContectFnActivity.incarcerationYesRadio.setChecked(false);
		ContectFnActivity.incarcerationNoRadio.setChecked(true);
		activity.incarcerationAnswer = "no";
		
	}
	/**
	 * Only the answer goes through this reference; the radios are static and reached through the
	 * class.
	 */
	final ContectFnActivity activity;

	ContectFnIncarcerationNoResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
	
}
