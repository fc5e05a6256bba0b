/*
 * Returns to MainActivity from the questions screen and finishes this screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class HomeNavigationListener implements View.OnClickListener {
	final ContectFnActivity activity;
	HomeNavigationListener(ContectFnActivity activityObj) {
		super();
		activity = activityObj;
	}

	public final void onClick(View v) {
		
		Intent intent=new Intent(activity.getBaseContext(),MainActivity.class);
         // CLEAR_TOP removes activities stacked above an existing MainActivity, so the form
         // screens are dropped.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         activity.startActivity(intent);
          activity.finish();
         
	}
}
