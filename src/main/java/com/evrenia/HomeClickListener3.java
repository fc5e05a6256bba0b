package com.evrenia;

import android.content.Intent;
import android.view.View;

final class HomeClickListener3 implements View.OnClickListener {
	final PrimaryApplicantMainActivity activity;
	
	HomeClickListener3(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
		 public void onClick(View v) {
	        	
	        	// Returns to MainActivity and finishes this screen, so it is not left on the back
	        	// stack behind it.
	        	Intent ff = new Intent(activity.getBaseContext(), MainActivity.class);
	        	ff.setFlags(67108864);
	            activity.startActivity(ff);
	            activity.finish();
				}
	        }
