/*
 * Handles the "yes" choice of the MEC question by checking only the yes radio and storing "yes".
 * The premium value is left unchanged.
 */
package com.evrenia;

import android.view.View;

final class ContectFnMecYesListener implements View.OnClickListener {
	public final void onClick(View v) {
		ContectFnActivity.mecQuestionYesRadio.setChecked(true);
		ContectFnActivity.mecQuestionNoRadio.setChecked(false);
		activity.mecQuestionAnswer = "yes";
	}

	final ContectFnActivity activity;

	ContectFnMecYesListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
	
}
