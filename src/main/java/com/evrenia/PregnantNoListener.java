/*
 * Radio handler for the "no" pregnancy answer. It checks the no radio, unchecks the yes radio,
 * records "no" on the activity, and sets the static answered flag to 1.
 */
package com.evrenia;

import android.view.View;

final class PregnantNoListener implements View.OnClickListener {
	final PrimaryApplicantMainActivity activity;
	
	PregnantNoListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
	        public void onClick(View v) {
	        	activity.pregnantYesRadio.setChecked(false);
	        	activity.pregnantNoRadio.setChecked(true);
	        	activity.pregnantValue = "no"; 
	        	// pregnancyAnsweredFlag is static, so this choice outlives this screen until
	        	// ContinueClickListener sets it again.
	        	PrimaryApplicantMainActivity.pregnancyAnsweredFlag = 1;
	        }
	    }
