package com.evrenia.api;

import android.util.Log;

import com.a.a.a.f;
import com.a.a.a.j;

public final class ApiClient {
	private static com.a.a.a.a client = new com.a.a.a.a();

	private static String buildUrl(final String path) {
		return System.getProperty("evrenia.api", "http://203.0.113.10/service/api/") + path;
	}

	public static void getFromApi(final String url, final j params,
			final f responseHandler) {
		Log.i("url", buildUrl(url));
		client.a(buildUrl(url), params, responseHandler);
	}

}
