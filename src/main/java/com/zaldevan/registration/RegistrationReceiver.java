/*
 * Handles DISPLAY_MESSAGE broadcasts by taking a wake lock that turns the screen on and releasing
 * it straight away. Because the lock carries ON_AFTER_RELEASE, the screen stays on briefly
 * afterwards.
 */
package com.zaldevan.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class RegistrationReceiver extends BroadcastReceiver {

	final GcmRegistration registration;

	RegistrationReceiver(final GcmRegistration gcmRegistration) {
		this.registration = gcmRegistration;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final Bundle bundle = intent.getExtras();
		final String message = bundle.getString("message");
		WakeLockHelper.acquireWakeLock(context);
		WakeLockHelper.releaseWakeLock();
	}
}
