/*
 * Click handler for the Alaska Native "no" choice that acts exactly like
 * ContectFnAlaskaNativeNoListener: it sets the static radios and writes the answer on the given
 * instance.
 */
package com.evrenia;

import android.view.View;

final class ContectFnAlaskaNativeNoResumeListener implements View.OnClickListener {
	public final void onClick(View v) {
		// Checks no and clears yes on the Alaska Native pair, recording "no".
		ContectFnActivity.alaskaNativeYesRadio.setChecked(false);
		ContectFnActivity.alaskaNativeNoRadio.setChecked(true);
		activity.alaskaNativeAnswer = "no";
	}

	/**
	 * Only the answer goes through this reference; the radios are static and reached through the
	 * class.
	 */
	final ContectFnActivity activity;

	ContectFnAlaskaNativeNoResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
}
