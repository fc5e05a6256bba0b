package com.a.a.a;

import com.loopj.android.http.RequestParams;

import java.io.InputStream;

/**
 * Stand-in for android-async-http's RequestParams under the short name the app's code uses;
 * a stream makes the request multipart.
 */
public class j extends RequestParams {

	public void a(String key, String value) {
		put(key, value);
	}

	public void a(String key, InputStream stream, String fileName) {
		put(key, stream, fileName);
	}
}
