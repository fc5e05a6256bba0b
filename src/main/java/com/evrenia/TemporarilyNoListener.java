/*
 * Records "no" for the temporary question, checks only the No radio and sets temporarilyFlag to 1.
 * ContinueClickListener needs that together with stateResidentFlag 1.
 */
package com.evrenia;

import android.view.View;

final class TemporarilyNoListener implements View.OnClickListener {
	
	final PrimaryApplicantMainActivity activity;
	
	TemporarilyNoListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
        public void onClick(View v) {
        	activity.temporarilyYesRadio.setChecked(false);
        	activity.temporarilyNoRadio.setChecked(true);
        	activity.temporarilyValue = "no";
        	
        	activity.temporarilyFlag = 1;
        }
    }
