/*
 * Home button handler for the primary applicant screen. It starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes this activity, leaving the stored applicant answers
 * unchanged.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PrimaryApplicantHomeClickListener implements View.OnClickListener {
	final PrimaryApplicantMainActivity activity;
	
	PrimaryApplicantHomeClickListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
		 public void onClick(View v) {
	        	
	        	// Returns to MainActivity and finishes this screen, so it is not left on the back
	        	// stack behind it.
	        	Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
	        	// CLEAR_TOP removes the activities above an existing MainActivity instead of
	        	// stacking a new copy on top of them.
	        	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            activity.startActivity(intent);
	            activity.finish();
				}
	        }
