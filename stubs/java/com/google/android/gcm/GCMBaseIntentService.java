package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push service's base intent service (the push service is a host, not rebuilt
 * here): a registration intent keeps its id and reaches onRegistered (or onUnregistered when it
 * says "unregistered", onError on an error); any other intent is a message for onMessage.
 */
public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Intent intent);

	public abstract void onError(String errorId);

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	protected abstract void onDeletedMessages();

	@Override
	protected void onHandleIntent(Intent intent) {
		// Unlike the library, every other intent goes to onMessage, so onDeletedMessages is never
		// called, and errors reach onError directly, with no onRecoverableError retry.
		if (!GCMRegistrar.REGISTRATION.equals(intent.getAction())) {
			onMessage(intent);
		} else if (intent.getStringExtra("error") != null) {
			onError(intent.getStringExtra("error"));
		} else if (intent.getStringExtra("unregistered") != null) {
			GCMRegistrar.preferences(this).edit().remove("regId").commit();
			onUnregistered(this, intent.getStringExtra("unregistered"));
		} else {
			String registrationId = intent.getStringExtra("registration_id");
			GCMRegistrar.preferences(this).edit().putString("regId", registrationId).commit();
			onRegistered(this, registrationId);
		}
	}
}
