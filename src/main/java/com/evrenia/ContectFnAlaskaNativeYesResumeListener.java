/*
 * Click handler for the Alaska Native "yes" choice that acts exactly like
 * ContectFnAlaskaNativeYesListener: it sets the static radios and writes the answer on the given
 * instance.
 */
package com.evrenia;

import android.view.View;

final class ContectFnAlaskaNativeYesResumeListener implements View.OnClickListener {
	public final void onClick(View v) {
		// Checks yes and clears no on the Alaska Native pair, recording "yes".
		ContectFnActivity.alaskaNativeYesRadio.setChecked(true);
		ContectFnActivity.alaskaNativeNoRadio.setChecked(false);
		activity.alaskaNativeAnswer = "yes";

	}

	/**
	 * Only the answer goes through this reference; the radios are static and reached through the
	 * class.
	 */
	final ContectFnActivity activity;

	ContectFnAlaskaNativeYesResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
}
