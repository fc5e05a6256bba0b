package com.a.a.a;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Stand-in for android-async-http's AsyncHttpClient under the short name the app's code uses;
 * it hands every request on to com.loopj.android.http.AsyncHttpClient as a POST.
 */
public class a extends AsyncHttpClient {

	public void a(String url, j params, f handler) {
		com.loopj.android.http.ResponseHandlerInterface h = handler.handler();
		f.RUNNING.add(h);
		post(url, params, h);
	}
}
