package com.evrenia;

import android.view.View;

/**
 * Checks the first radio button of the pair, unchecks the second one and
 * stores "yes" in the shared selection flag of AddChildActivity.
 */
final class AddChildYesListener implements View.OnClickListener {
	AddChildYesListener(AddChildActivity activity) {
        super();
        this.activity = activity;
    }

	public final void onClick(View view) {

		activity.tobaccoYesRadio.setChecked(true);
		activity.tobaccoNoRadio.setChecked(false);
		
		// A static field, so the value belongs to the AddChildActivity class rather than this
		// instance and is kept after the activity closes.
		AddChildActivity.childTobacco = "yes";
		
	}

	final AddChildActivity activity;

}
