/*
 * Holds at most one static wake lock. acquireWakeLock releases any current lock before taking a
 * new full wake lock that turns the screen on. releaseWakeLock frees the lock and forgets it, so
 * calling it twice does nothing.
 */
package com.zaldevan.registration;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockHelper {

	/**
	 * Currently held wake lock, if any
	 */
	private static PowerManager.WakeLock wakeLock;

	public static void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
		}
		wakeLock = null;
	}

	public static void acquireWakeLock(final Context context) {
		if (wakeLock != null) {
			wakeLock.release();
		}
		final PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.FULL_WAKE_LOCK
				| PowerManager.ON_AFTER_RELEASE, "WakeLock");
		wakeLock.acquire();
	}

}
