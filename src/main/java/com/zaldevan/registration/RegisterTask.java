/*
 * Background task that posts one registration id, together with GcmRegistration.deviceId, to the
 * server through ServerRegistrar, so that method's network calls and retry sleeps run off the main
 * thread. When it completes, it clears GcmRegistration.registerTask.
 */
package com.zaldevan.registration;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

final class RegisterTask extends AsyncTask {

	final GcmRegistration registration;
	private final  String regId;
	private final Context context;

	RegisterTask(final GcmRegistration gcmRegistration, final String regId,
			final Context context) {
		this.registration = gcmRegistration;
		this.regId = regId;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(final Object... params) {

		// unique id
		final String uuid = GcmRegistration.deviceId;

		Log.d("UUid = ", uuid);
		Log.d("REG id = ", regId);

		ServerRegistrar.registerOnServer(context, uuid, regId);

		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		GcmRegistration.registerTask = null;
	}

}
