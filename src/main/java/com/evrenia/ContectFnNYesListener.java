package com.evrenia;

import android.view.View;

final class ContectFnNYesListener implements View.OnClickListener {
	public final void onClick(View v) {
		// Checks yes and clears no on the usBefore pair, recording "yes".
		ContectFnActivity.usBeforeYesRadio.setChecked(true);
		ContectFnActivity.usBeforeNoRadio.setChecked(false);
		activity.usBeforeAnswer = "yes";

	}

	final ContectFnActivity activity;

	ContectFnNYesListener(ContectFnActivity activityObj) {
		super();
		activity = activityObj;
	}
}
