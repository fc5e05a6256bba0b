package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push service's base intent service (the push service is a host, not rebuilt
 * here): a registration intent keeps its id and reaches a(Context, String) (or b(Context, String)
 * when it says "unregistered", a(String) on an error); any other intent is a message for a(Intent).
 */
public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	protected abstract void a(Context context, String registrationId);

	protected abstract void b(Context context, String registrationId);

	protected abstract void a(Intent intent);

	public abstract void a(String errorId);

	protected boolean c(Context context, String errorId) {
		return true;
	}

	protected abstract void a();

	@Override
	protected void onHandleIntent(Intent intent) {
		if (!GCMRegistrar.REGISTRATION.equals(intent.getAction())) {
			a(intent);
		} else if (intent.getStringExtra("error") != null) {
			a(intent.getStringExtra("error"));
		} else if (intent.getStringExtra("unregistered") != null) {
			GCMRegistrar.preferences(this).edit().remove("regId").commit();
			b(this, intent.getStringExtra("unregistered"));
		} else {
			String registrationId = intent.getStringExtra("registration_id");
			GCMRegistrar.preferences(this).edit().putString("regId", registrationId).commit();
			a(this, registrationId);
		}
	}
}
