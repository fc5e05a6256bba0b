/*
 * Click handler for the blindness "no" choice that acts exactly like ContectFnBlindnessNoListener:
 * it sets the static radios and writes the answer on the given instance.
 */
package com.evrenia;

import android.view.View;

final class ContectFnBlindnessNoResumeListener implements View.OnClickListener {

	public final void onClick(View v) {
		// Checks no and clears yes on the blindness pair, recording "no".
		ContectFnActivity.blindnessYesRadio.setChecked(false);
		ContectFnActivity.blindnessNoRadio.setChecked(true);
		activity.blindnessAnswer = "no";
		
	}
	/**
	 * Only the answer goes through this reference; the radios are static and reached through the
	 * class.
	 */
	final ContectFnActivity activity;

	ContectFnBlindnessNoResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
	
}
