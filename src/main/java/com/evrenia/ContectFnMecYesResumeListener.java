/*
 * Click handler tied to one ContectFnActivity. It sets the MEC radio pair, which is static and
 * shared by every instance of that activity, and writes the answer into the instance it was given.
 */
package com.evrenia;

import android.view.View;

final class ContectFnMecYesResumeListener implements View.OnClickListener {
	public final void onClick(View v) {
		// Checks yes and clears no on the MEC pair, recording "yes" for saving later.
		ContectFnActivity.mecQuestionYesRadio.setChecked(true);
		ContectFnActivity.mecQuestionNoRadio.setChecked(false);
		activity.mecQuestionAnswer = "yes";
	}
	
	final ContectFnActivity activity;

	ContectFnMecYesResumeListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
	
}
