/*
 * Marks the applicant as a state resident and undoes any temporary answer. Both flags go to 0,
 * temporarilyValue is emptied and both temporary radios are cleared.
 */
package com.evrenia;

import android.view.View;

final class StateResidentYesListener implements View.OnClickListener {
	final PrimaryApplicantMainActivity activity;
	
	StateResidentYesListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
        public void onClick(View v) {
        	activity.stateYesRadio.setChecked(true);
        	activity.stateNoRadio.setChecked(false);
        	activity.stateResidentValue = "yes";        	
        	
        	activity.temporarilyValue  = "";
        	activity.temporaryLayout.setVisibility(View.GONE);
        	
        	
        	
        	// Both flags at 0 send ContinueClickListener down its resident path.
        	activity.stateResidentFlag = 0;
        	activity.temporarilyFlag = 0;
        	
        	activity.temporarilyYesRadio.setChecked(false);
        	activity.temporarilyNoRadio.setChecked(false);
        }
    }
