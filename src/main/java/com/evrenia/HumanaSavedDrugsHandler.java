package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

//handler for getting saved drugs
public final class HumanaSavedDrugsHandler extends JsonHttpResponseHandler {
	final Humana_Screen screen;

	public HumanaSavedDrugsHandler(Humana_Screen screen) {
		super();
		this.screen = screen;
	}

	/**
	 * Creates and shows a non-cancelable dialog before calling the superclass onStart(). onFinish() later
	 * dismisses it.
	 */
	public final void onStart() {
		this.screen.progressDialog = new ProgressDialog(this.screen.activity);
		this.screen.progressDialog.setMessage("Getting Details...");
		this.screen.progressDialog.setCancelable(false);
		this.screen.progressDialog.show();
		super.onStart();
	}

	/**
	 * response must not be null, because toString is called on it before the saved drugs are
	 * shown.
	 */
	public final void onSuccess(int statusCode, JSONArray response) {
		super.onSuccess(statusCode, response);
		Log.i("Saved_drugs", response.toString());
		screen.showDrugs(response);
	}

	public final void onFailure(Throwable error, JSONObject errorResponse) {
		super.onFailure(error, errorResponse);
	}

	/**
	 * Dismisses the dialog created in onStart(), then calls the superclass onFinish().
	 */
	public final void onFinish() {
		this.screen.progressDialog.dismiss();
		super.onFinish();
	}

}
