/*
 * Handles a click on the smoker yes choice for one ContectFnActivity. The two radio buttons are
 * static fields, so every instance sees the change.
 */
package com.evrenia;

import android.view.View;

final class ContectFnSmokerYesListener implements View.OnClickListener {
	public final void onClick(View v) {
		// Checks yes and clears no on the smoker pair, recording "yes".
		ContectFnActivity.smokerYesRadio.setChecked(true);
		ContectFnActivity.smokerNoRadio.setChecked(false);
		activity.smokerAnswer = "yes";
		
	}

	final ContectFnActivity activity;

	ContectFnSmokerYesListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
	
}
