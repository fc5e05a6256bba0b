/*
 * Click handler for the incarceration "yes" choice that acts exactly like
 * ContectFnIncarcerationYesListener, on the same static radios and answer field.
 */
package com.evrenia;

import android.view.View;

final class ContectFnIncarcerationYesResumeListener implements View.OnClickListener {

	public final void onClick(View v) {
		// Checks yes and clears no on the incarceration pair, recording "yes" for saving later.
		ContectFnActivity.incarcerationYesRadio.setChecked(true);
		ContectFnActivity.incarcerationNoRadio.setChecked(false);
		activity.incarcerationAnswer = "yes";
		
	}
	
	/**
	 * Only the answer goes through this reference; the radios are static and reached through the
	 * class.
	 */
	final ContectFnActivity activity;

	ContectFnIncarcerationYesResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
	
}
