/*
 * Shows the enrollment layout, starts an EnrollmentSplashDelayRunnable built with this activity on
 * a new background thread, then wires the telephone icon to its contact listener.
 */
package com.evrenia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class EnrollmentScreen extends Activity {
	private ImageView telephoneIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enrollment_screen);

		new Thread(new EnrollmentSplashDelayRunnable(this)).start();

		/** Set on click listener for telephone icon. **/
		this.telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		this.telephoneIcon
				.setOnClickListener(new EnrollmentContactDialogListener(this));

	}

	

}
