/*
 * Records "yes" for the temporary question, checks only the Yes radio and sets temporarilyFlag to
 * 1. ContinueClickListener needs that together with stateResidentFlag 1.
 */
package com.evrenia;

import android.view.View;

final class TemporarilyYesListener implements View.OnClickListener {
	final PrimaryApplicantMainActivity activity;
	
	TemporarilyYesListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
        public void onClick(View v) {
        	activity.temporarilyYesRadio.setChecked(true);
        	activity.temporarilyNoRadio.setChecked(false);
        	activity.temporarilyValue = "yes";  
        	
        	activity.temporarilyFlag = 1;
        }
    }
