/*
 * Click handler for the incarceration "no" choice, working on the static radio pair of
 * ContectFnActivity and the answer field of one activity instance.
 */
package com.evrenia;

import android.view.View;

final class ContectFnIncarcerationNoListener implements View.OnClickListener {

	/**
	 * Checks no and clears yes on the incarceration pair. It records "no" for the back and forward
	 * listeners to save.
	 */
	public final void onClick(View v) {
		ContectFnActivity.incarcerationYesRadio.setChecked(false);
		ContectFnActivity.incarcerationNoRadio.setChecked(true);
		activity.incarcerationAnswer = "no";
	}

	/**
	 * Only the answer goes through this reference; the radios are static and reached through the
	 * class.
	 */
	final ContectFnActivity activity;

	ContectFnIncarcerationNoListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
}
