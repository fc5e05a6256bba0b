/*
 * Posts a device's udid and GCM id to the push server's save_udid_android endpoint as a form body,
 * or its regId to the unregister endpoint. The result is recorded with
 * GCMRegistrar.setRegisteredOnServer. Progress goes out through BroadcastUtil: an empty message
 * before each attempt, "done" on success and a failure message otherwise. registerOnServer blocks
 * while it sleeps between retries, so it belongs off the main thread, as RegisterTask runs it.
 */
package com.zaldevan.registration;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public final class ServerRegistrar {

	/**
	 * Tag used on log messages.
	 */
	private static final String tag = BroadcastUtil.class.getName();

	public static void registerOnServer(final Context context,
			final String udid, final String regId) {

		Log.i(tag, "registering device (regId = " + regId + ")");

		final Map params = new HashMap();
		params.put("udid", udid);
		params.put("gcm_id", regId);

		// The first delay is 2000 ms plus 0 to 999 ms of jitter and doubles after each failure.
		// With a jitter of 500, the waits are 2500, 5000, 10000 and 20000 ms across five attempts,
		// with no sleep after the last.
		long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);

		for (int i = 1; i <= MAX_ATTEMPTS; i++) {
			Log.d(tag, "Attempt #" + i + " to register");
			try {
				BroadcastUtil.sendMessageBroadcast(context, "");
				postParams(
						System.getProperty("evrenia.push", "http://203.0.113.20:8080/service/api/") + "save_udid_android",
						params);

				// Marks the device as registered only after a 200 response.
				GCMRegistrar.setRegisteredOnServer(context, true);
				BroadcastUtil.sendMessageBroadcast(context, "done");

				return;
			} catch (final IOException e) {
				// retry on any error
				Log.e(tag, "Failed to register on attempt " + i + ":" + e);
				if (i == MAX_ATTEMPTS) {
					break;
				}
				try {
					Log.d(tag, "Sleeping for " + backoff + " ms before retry");
					Thread.sleep(backoff);
				} catch (final InterruptedException e1) {

					// active thread was interrupted
					Log.d(tag,
							"Thread interrupted: abort remaining retries!");
					// Restores the interrupt flag and returns without sending the failure
					// broadcast.
					Thread.currentThread().interrupt();
					return;
				}
				// increase backoff exponentially
				backoff *= 2;
			}
		}

		// Reached only after every attempt failed with IOException. Other exceptions, such as the
		// IllegalArgumentException for a bad URL, escape to the caller.
		BroadcastUtil.sendMessageBroadcast(context, "Could not unregister device");
	}

	/**
	 * Unregister this account/device pair within the server.
	 */
	public static void unregister(final Context context, final String regId) {
		// Makes a single attempt with no retry; only an IOException becomes a failure broadcast.
		Log.i(tag, "unregistering device (regId = " + regId + ")");
		final Map params = new HashMap();
		params.put("regId", regId);
		try {
			final String serverUrl = System.getProperty("evrenia.push", "http://203.0.113.20:8080/service/api/") + "save_udid_android/unregister";
			postParams(serverUrl, params);
			GCMRegistrar.setRegisteredOnServer(context, false);
			BroadcastUtil.sendMessageBroadcast(context, "done");
		} catch (final IOException e) {
			BroadcastUtil.sendMessageBroadcast(context, "Could not unregister device");
		}
	}

	/**
	 * Issue a POST request to the server.
	 * 
	 * @param endpoint
	 *            POST address.
	 * @param params
	 *            request parameters.
	 * 
	 * @throws IOException
	 *             propagated from POST.
	 */
	private static void postParams(final String endpoint, final Map params)
			throws IOException {
		URL url;
		try {
			url = new URL(endpoint);
		} catch (final MalformedURLException e) {
			throw new IllegalArgumentException("invalid url: " + endpoint);
		}
		// Pairs are joined as key=value&key=value in the map's iteration order without URL
		// encoding, so values must not contain & or =. For example: udid=u1&gcm_id=g1.
		final StringBuilder bodyBuilder = new StringBuilder();
		final Iterator iterator = params.entrySet().iterator();
		// constructs the POST body using the parameters
		while (iterator.hasNext()) {
			final Map.Entry param = (Map.Entry) iterator.next();

			bodyBuilder.append(param.getKey()).append('=')
					.append(param.getValue());
			if (iterator.hasNext()) {
				bodyBuilder.append('&');
			}
		}
		final String body = bodyBuilder.toString();
		Log.v(tag, "Posting '" + body + "' to " + url);
		// getBytes uses the platform default charset, which on Android is UTF-8 and matches the
		// header.
		final byte[] bytes = body.getBytes();

		HttpURLConnection conn = null;
		try {

			Log.e("URL", "> " + url);

			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			// Fixed-length mode streams the body without buffering it, and exactly bytes.length
			// bytes must be written.
			conn.setFixedLengthStreamingMode(bytes.length);
			conn.setRequestMethod("POST");

			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			// post the request

			final OutputStream out = conn.getOutputStream();
			out.write(bytes);

			out.close();
			// handle the response
			final int status = conn.getResponseCode();
			// Any status other than 200 is thrown as an IOException, which makes registerOnServer
			// retry.
			if (status != HttpURLConnection.HTTP_OK) {

				throw new IOException("Post failed with error code " + status);
			}

		} finally {
			// Disconnects on every path, including failures.
			if (conn != null) {
				conn.disconnect();
			}
		}

	}

	/**
	 * Random generator for backoff
	 */
	private static final Random random = new Random();

	/**
	 * Maximum attempt after which retry is stopped
	 */
	static final int MAX_ATTEMPTS = 5;

	/**
	 * Initial delay in milliseconds before retrying to register on the server
	 */
	private static final int BACKOFF_MILLI_SECONDS = 2000;
}
