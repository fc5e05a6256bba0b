/*
 * Click handler for the blindness "yes" choice that acts exactly like
 * ContectFnBlindnessYesListener: it sets the static radios and writes the answer on the given
 * instance.
 */
package com.evrenia;

import android.view.View;

final class ContectFnBlindnessYesResumeListener implements View.OnClickListener {

	public final void onClick(View v) {
		
		// Checks yes and clears no on the blindness pair, recording "yes".
		ContectFnActivity.blindnessYesRadio.setChecked(true);
		ContectFnActivity.blindnessNoRadio.setChecked(false);
		activity.blindnessAnswer = "yes";
	}
	/**
	 * Only the answer goes through this reference; the radios are static and reached through the
	 * class.
	 */
	final ContectFnActivity activity;

	ContectFnBlindnessYesResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}

}
