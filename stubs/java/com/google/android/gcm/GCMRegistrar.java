package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Stand-in for the push service's registrar (the push service is a host, not rebuilt here).
 * It keeps the registration id and the "registered on server" mark in the preferences file
 * "com.google.android.gcm"; registering hands a new id to the app's GCMIntentService as the
 * push service would.
 */
public final class GCMRegistrar {

	static final String PREFERENCES = "com.google.android.gcm";
	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final long ON_SERVER_LIFESPAN = 7L * 24 * 60 * 60 * 1000;

	/** Checks that the manifest declares the app's GCMIntentService. */
	public static void checkManifest(Context context) {
		try {
			// The library's check also covers permissions and the broadcast receiver; this one
			// checks only the service.
			context.getPackageManager().getServiceInfo(new android.content.ComponentName(context,
					context.getPackageName() + ".GCMIntentService"), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("GCMIntentService is not declared in the manifest");
		}
	}

	/** The registration id, "" when there is none. */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString("regId", "");
	}

	/** Registers: the id arrives later in the service's onRegistered. */
	public static void register(Context context, String... senderIds) {
		// Unlike the library, which asks the push service, this ignores senderIds and sends the
		// app's own service a made-up id at once.
		Intent intent = new Intent(REGISTRATION);
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		intent.putExtra("registration_id", "stub-" + UUID.randomUUID());
		context.startService(intent);
	}

	/** Marks the device as registered on the app's server, or not. */
	public static void setRegisteredOnServer(Context context, boolean onServer) {
		preferences(context).edit().putBoolean("onServer", onServer)
				.putLong("onServerExpirationTime", System.currentTimeMillis() + ON_SERVER_LIFESPAN)
				.commit();
	}

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
