/*
 * Sends POST requests to a base URL taken from the evrenia.api system property, and keeps each
 * caller's response handler strongly reachable until its finish has been handled. getFromApi adds
 * the handler to the shared inFlight set. It then gives the client a dynamic proxy that forwards
 * every call to the real handler and, once sendFinishMessage has run, posts the handler's removal
 * to the main looper.
 */
package com.evrenia.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ApiClient {
	private static AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * Handlers of requests in flight. The client reaches a handler from the main thread only through
	 * a weak reference, so each is kept here until its finish has been handled.
	 */
	private static final Set<ResponseHandlerInterface> inFlight = Collections.synchronizedSet(new HashSet<ResponseHandlerInterface>());
	private static final Handler mainThread = new Handler(Looper.getMainLooper());

	private static String buildUrl(final String path) {
		// The property is read on every call, so a change applies to the next request. The path is
		// appended with no separator, so the base must end in a slash.
		return System.getProperty("evrenia.api", "http://203.0.113.10/service/api/") + path;
	}

	public static void getFromApi(final String url, final RequestParams params,
			final ResponseHandlerInterface responseHandler) {
		Log.i("url", buildUrl(url));
		inFlight.add(responseHandler);
		client.post(buildUrl(url), params, (ResponseHandlerInterface) Proxy.newProxyInstance(
				ApiClient.class.getClassLoader(), new Class<?>[] {ResponseHandlerInterface.class},
				(proxy, method, args) -> {
					try {
						// Every interface method, including the send*Message callbacks, reaches
						// the real handler unchanged.
						return method.invoke(responseHandler, args);
					} catch (InvocationTargetException e) {
						// Unwraps the reflection wrapper so the client sees the handler's own
						// exception.
						throw e.getCause();
					} finally {
						// Runs in finally, so the handler leaves the set even if sendFinishMessage
						// throws. Posting queues the removal on the main looper behind anything
						// already queued there.
						if (method.getName().equals("sendFinishMessage")) {
							mainThread.post(() -> inFlight.remove(responseHandler));
						}
					}
				}));
	}

}
