package com.a.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for android-async-http's AsyncHttpResponseHandler under the short name the app's code
 * uses: a() start, a(String) success, b() and d() failure, c() finish, handed on from loopj's
 * handler.
 */
public class f {

	/** Handlers of requests in flight: loopj holds each only weakly, so a collection would drop its replies. */
	static final Set<ResponseHandlerInterface> RUNNING = Collections.synchronizedSet(new HashSet<ResponseHandlerInterface>());

	public void a() {
	}

	public void a(String response) {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}

	final void failed() {
		b();
		d();
	}

	ResponseHandlerInterface handler() {
		return new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				a();
			}

			@Override
			public void onSuccess(String content) {
				a(content);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				failed();
			}

			@Override
			public void onFinish() {
				RUNNING.remove(this);
				c();
			}
		};
	}
}
