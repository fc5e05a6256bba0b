/*
 * Registers the device for GCM push and makes sure its registration id reaches the app's server.
 * register checks the API level and the Google services framework package, then verifies the
 * manifest and listens for DISPLAY_MESSAGE broadcasts. It then either asks GCM for a new id or,
 * when an id exists but the server flag is missing or expired, starts a RegisterTask to post it.
 * The static registerTask holds that task until it finishes.
 */
package com.zaldevan.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.sql.Timestamp;

public final class GcmRegistration {

	/**
	 * Set by register and cleared by RegisterTask.onPostExecute.
	 */
	public static AsyncTask registerTask;
	public final BroadcastReceiver receiver = new RegistrationReceiver(this);
	/**
	 * Read by RegisterTask and sent to the server as the udid.
	 */
	public static String deviceId;

	public final void register(final Context context) {
		boolean registered;

		Log.i("Registration ", "1");

		final int currentApiVersion = Build.VERSION.SDK_INT;
		if (currentApiVersion < Build.VERSION_CODES.FROYO) {
			throw new UnsupportedOperationException(
					"Device must be at least API Level 8 (instead of "
							+ currentApiVersion + ")");
		}
		final PackageManager packageManager = context.getPackageManager();
		try {
			// Only the lookup's success matters; the package info is discarded.
			packageManager.getPackageInfo("com.google.android.gsf", 0);
		} catch (final PackageManager.NameNotFoundException e) {
			throw new UnsupportedOperationException(
					"Device does not have package com.google.android.gsf");
		}

		Log.i("Registration ", "2");
		GCMRegistrar.checkManifest(context);

		Log.i("Registration ", "3");
		// Registered before any server post starts, so the broadcasts from ServerRegistrar can
		// reach the receiver.
		context.registerReceiver(receiver, new IntentFilter(
				"com.zaldevan.gcm.DISPLAY_MESSAGE"));

		Log.i("Registration ", "4");
		final String regId = GCMRegistrar.getRegistrationId(context);

		Log.d("Registration ", regId);
		// An empty id means GCM holds none yet. GCM registration completes asynchronously, so the
		// next log may still print empty, and no server post happens on this path.
		if (regId.equals("")) {
			Log.i("Registration ", "5");
			// registration id is empty, register again.
			GCMRegistrar.register(context, "YOUR_GCM_SENDER_ID");
			Log.i("Registration ", GCMRegistrar.getRegistrationId(context));

		} else {
			Log.i("Registration ", "6");

			final SharedPreferences prefs = context.getSharedPreferences(
					"com.google.android.gcm", Context.MODE_PRIVATE);
			// Reads GCMRegistrar's own preferences.
			registered = prefs.getBoolean("onServer", false);
			Log.v("GCMRegistrar", "Is registered on server: " + registered);
			if (registered) {
				// A missing expiry defaults to -1, so an onServer flag with no stored time always
				// counts as expired.
				final long onServerExpirationTime = prefs.getLong(
						"onServerExpirationTime", -1);
				if (System.currentTimeMillis() > onServerExpirationTime) {
					Log.v("GCMRegistrar", "flag expired on: "
							+ new Timestamp(onServerExpirationTime));
					registered = false;
				}
			}

			// Already on the server: nothing to send; otherwise the id is sent again.
			if (registered) {
				Log.i("Registration ", "gvm");

			} else {
				Log.i("Registration ", "7");
				registerTask = new RegisterTask(this, regId, context);
				registerTask.execute(null, null, null);
			}
		}

	}

}
