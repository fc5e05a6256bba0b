package com.evrenia;

import android.view.View;

final class MemberNoListener implements View.OnClickListener {
	final PrimaryApplicantMainActivity activity;
	
	MemberNoListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
	        public void onClick(View v) {
	        	activity.memberYesRadio.setChecked(false);
	        	activity.memberNoRadio.setChecked(true);
	        	activity.memberValue = "no"; 
	        	// memberFlag is static, so this choice outlives this screen until
	        	// ContinueClickListener sets it again.
	        	PrimaryApplicantMainActivity.memberFlag = 1;
	        }
	    }
