package com.a.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for android-async-http's JsonHttpResponseHandler under the short name the app's code
 * uses: loopj's handler parses the reply, which arrives in a(int, JSONArray) or a(int, JSONObject);
 * a reply that isn't JSON, or no reply, arrives in a(Throwable, JSONObject) and the failures of f.
 */
public class i extends f {

	public void a(JSONArray response) {
	}

	public void a(JSONObject response) {
	}

	public void a(int statusCode, JSONArray response) {
		a(response);
	}

	public void a(int statusCode, JSONObject response) {
		a(response);
	}

	public void a(Throwable error, JSONObject response) {
	}

	@Override
	ResponseHandlerInterface handler() {
		return new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				a();
			}

			@Override
			public void onSuccess(int statusCode, JSONArray response) {
				a(statusCode, response);
			}

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				a(statusCode, response);
			}

			@Override
			public void onFailure(Throwable error, JSONObject response) {
				a(error, response);
				failed();
			}

			@Override
			public void onFailure(Throwable error, JSONArray response) {
				a(error, (JSONObject) null);
				failed();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
				a(error, (JSONObject) null);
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
