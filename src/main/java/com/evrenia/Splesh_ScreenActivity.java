/*
 * Shows the splash layout, starts a background thread running SplashTimerTask with this activity,
 * and stores the device's ANDROID_ID under the "udid" preference.
 */
package com.evrenia;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;

public class Splesh_ScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splesh__screen);

		Thread t = new Thread(new SplashTimerTask(this));
		t.start();

		// get udid
		String udid = Settings.System.getString(super.getContentResolver(),
				Settings.System.ANDROID_ID);
		ConnectHealthApi.savePreference(this, "udid", udid);
	}

}
