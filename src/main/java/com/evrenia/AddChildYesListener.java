package com.evrenia;

import android.view.View;

/**
 * Checks the first radio button of the pair, unchecks the second one and
 * stores "yes" in the shared selection flag of AddChildActivity.
 */
final class AddChildYesListener implements View.OnClickListener {
	AddChildYesListener(AddChildActivity paramAddChildActivity) {
        super();
        this.activity = paramAddChildActivity;
    }

	public final void onClick(View paramView) {

		activity.maleRadio.setChecked(true);
		activity.femaleRadio.setChecked(false);
		
		// A static field, so the value belongs to the AddChildActivity class rather than this
		// instance and is kept after the activity closes.
		AddChildActivity.childGender = "yes";
		
	}

	final AddChildActivity activity;

}
