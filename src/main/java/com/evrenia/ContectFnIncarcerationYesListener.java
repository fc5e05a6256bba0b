/*
 * Click handler for the incarceration "yes" choice, working on the static radio pair of
 * ContectFnActivity and the answer field of one activity instance.
 */
package com.evrenia;

import android.view.View;

final class ContectFnIncarcerationYesListener implements View.OnClickListener {

	/**
	 * Checks yes and clears no so the incarceration pair stays exclusive. It records "yes" for the
	 * back and forward listeners to save.
	 */
	public final void onClick(View v) {
		ContectFnActivity.incarcerationYesRadio.setChecked(true);
		ContectFnActivity.incarcerationNoRadio.setChecked(false);
		activity.incarcerationAnswer = "yes";
		
	}

	/**
	 * Only the answer goes through this reference; the radios are static and reached through the
	 * class.
	 */
	final ContectFnActivity activity;

	ContectFnIncarcerationYesListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
	
}
