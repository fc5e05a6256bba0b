package com.evrenia;

import android.view.View;

final class ContectFnZYesListener implements View.OnClickListener {
	public final void onClick(View arg0) {
		// Checks yes and clears no on the MEC pair, recording "yes" for saving later.
		ContectFnActivity.mecQuestionYesRadio.setChecked(true);
		ContectFnActivity.mecQuestionNoRadio.setChecked(false);
		activity.mecQuestionAnswer = "yes";
	}
	
	final ContectFnActivity activity;

	ContectFnZYesListener(ContectFnActivity activityObj) {
		super();
		activity = activityObj;
	}
	
}
