/*
 * Click handler for the MEC "no" choice on ContectFnActivity; it sets the static radio pair and
 * writes both the answer and the premium on the given activity instance.
 */
package com.evrenia;

import android.view.View;

final class ContectFnMecNoResumeListener implements View.OnClickListener {
	public final void onClick(View v) {
		// Answering no to MEC also resets the premium to "0", matching what the forward listener
		// saves.
		ContectFnActivity.mecQuestionYesRadio.setChecked(false);
		ContectFnActivity.mecQuestionNoRadio.setChecked(true);
		activity.mecQuestionAnswer = "no";
		activity.monthlyPremiumValue = "0";
	}
	
	/**
	 * Receives mecQuestionAnswer and monthlyPremiumValue; the radios are static and reached
	 * through the class.
	 */
	final ContectFnActivity activity;

	ContectFnMecNoResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
	
}
