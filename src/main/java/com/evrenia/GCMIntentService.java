/*
 * Receives GCM callbacks for the app. On registration it broadcasts a status text and passes this
 * device's ANDROID_ID and the registration id to ServerRegistrar; unregistration broadcasts an
 * empty text and unregisters the id. A message carries a JSON string in its "alert" extra. When
 * its rqst field is 1, the msg text is saved to preferences and shown as a notification that opens
 * MainActivity. Errors are only logged.
 */
package com.evrenia;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.zaldevan.registration.BroadcastUtil;
import com.zaldevan.registration.ServerRegistrar;
import com.google.android.gcm.GCMBaseIntentService;

import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		// The string given to the base class constructor is the sender id that GCM registration
		// uses.
		super("YOUR_GCM_SENDER_ID");
		//take this id registered with gcm 
	}

	// device registered
	@Override
	protected final void onRegistered(Context context, String registrationId) {
		Log.i(GCMIntentService.class.getSimpleName(),
				"Device registered: regId = " + registrationId);

		// ANDROID_ID is sent along with registrationId so the server can tie the GCM id to this
		// device.
		String uuid = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		BroadcastUtil.sendMessageBroadcast(context,
				"Your device registred with GCM");

		ServerRegistrar.registerOnServer(context, uuid, registrationId);
		
	}

	// device unregistered
	@Override
	protected final void onUnregistered(Context context, String registrationId) {
		Log.i(GCMIntentService.class.getSimpleName(), "Device unregistered");
		BroadcastUtil.sendMessageBroadcast(context, "");
		ServerRegistrar.unregister(context, registrationId);
	}

	// message received
	@Override
	protected final void onMessage(Intent intent) {
		Log.i(GCMIntentService.class.getSimpleName(), "Received message");

		String alert = intent.getExtras().getString("alert");
		Log.d("Message = ", alert);
		// Every backslash is removed before parsing, so an escaped payload such as
		// {\"rqst\":\"1\"} becomes {"rqst":"1"}; a backslash inside msg is lost as well.
		alert = alert.replace("\\", "");
		Log.d("Message = ", alert);
		try {
			JSONObject json = new JSONObject(alert);

			// rqst is read as a string and then parsed. A non-numeric value throws
			// NumberFormatException, which is caught and printed, and no notification is shown.
			int requestCode = Integer.parseInt(json.getString("rqst"));
			
			Log.i("msg",json.getString("msg"));

			switch (requestCode) {

			case 1:

				// generate notification on navigation bar
				ConnectHealthApi.savePreference(this, "_pushFlag", "1");
				// The flag and text are stored before the notification is built, so they stay
				// saved even if building it fails.
				ConnectHealthApi.savePreference(this, "_msg", json.getString("msg"));
				Context context = getApplicationContext();
				String msg = json.getString("msg");

				long when = System.currentTimeMillis();
				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				Notification.Builder builder = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher).setTicker(msg).setWhen(when);
				String title = context.getString(R.string.app_name);
				Intent notificationIntent = new Intent(context, MainActivity.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of
				// stacking a new one.
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				Notification notification = builder.setContentTitle(title).setContentText(msg)
						.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)).build();
				// The notification disappears when tapped and uses the default sound and
				// vibration.
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				notification.defaults |= Notification.DEFAULT_SOUND;
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				// The id is always 0, so each new message replaces the previous notification.
				notificationManager.notify(0, notification);

			// Codes other than 1 do nothing; case 1 falls through to this break.
			default:
				break;
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	
	// error
	@Override
	public final void onError(String errorID) {
		Log.i(GCMIntentService.class.getSimpleName(), "Received error: "
				+ errorID);
	}

	// recoverable error
	@Override
	protected final boolean onRecoverableError(Context ctx, String errorID) {
		Log.i(GCMIntentService.class.getSimpleName(),
				"Received recoverable error: " + errorID);
		// Returns the base class result, which decides whether GCM retries.
		return super.onRecoverableError(ctx, errorID);
	}

	// deleted messages
	@Override
	protected final void onDeletedMessages() {
		Log.i(GCMIntentService.class.getSimpleName(),
				"Received deleted messages notification");
	}

}
