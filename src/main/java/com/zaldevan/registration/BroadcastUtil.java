/*
 * Sends the given text as the message extra of a com.zaldevan.gcm.DISPLAY_MESSAGE broadcast, the
 * action that GcmRegistration's receiver listens for.
 */
package com.zaldevan.registration;

import android.content.Context;
import android.content.Intent;

public final class BroadcastUtil {

	public static void sendMessageBroadcast(final Context context,
			final String message) {
		final Intent intent = new Intent("com.zaldevan.gcm.DISPLAY_MESSAGE");
		intent.putExtra("message", message);
		context.sendBroadcast(intent);
	}
}
