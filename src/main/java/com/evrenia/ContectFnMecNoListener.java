/*
 * Handles the "no" choice of the MEC question. It checks only the no radio, stores "no" and resets
 * the stored premium to "0".
 */
package com.evrenia;

import android.view.View;

final class ContectFnMecNoListener implements View.OnClickListener {
	public final void onClick(View v) {
		ContectFnActivity.mecQuestionYesRadio.setChecked(false);
		ContectFnActivity.mecQuestionNoRadio.setChecked(true);
		activity.mecQuestionAnswer = "no";
		activity.monthlyPremiumValue = "0";
		
	}

	final ContectFnActivity activity;

	ContectFnMecNoListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
	
}
