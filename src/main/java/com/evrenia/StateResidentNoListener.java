/*
 * Marks the applicant as not a state resident: it checks No, stores "no", shows temporaryLayout
 * and sets stateResidentFlag to 1. temporarilyFlag is left unchanged.
 */
package com.evrenia;

import android.view.View;

final class StateResidentNoListener implements View.OnClickListener {
	
	final PrimaryApplicantMainActivity activity;
	
	StateResidentNoListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.stateYesRadio.setChecked(false);
		activity.stateNoRadio.setChecked(true);
		activity.stateResidentValue = "no";		
		activity.temporaryLayout.setVisibility(View.VISIBLE);
		activity.stateResidentFlag = 1;
	}
}
