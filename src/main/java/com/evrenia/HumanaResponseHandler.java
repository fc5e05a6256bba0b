package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

final class HumanaResponseHandler extends JsonHttpResponseHandler {

	HumanaResponseHandler(Humana_Screen screen) {
		super();
		this.screen = screen;
	}

	/**
	 * Shows a non-cancelable dialog. Unlike the saved-drugs handler, it does not call the
	 * superclass onStart().
	 */
	public final void onStart() {
		this.screen.progressDialog = new ProgressDialog(this.screen.activity);
		this.screen.progressDialog.setMessage("Please Wait...");
		this.screen.progressDialog.show();
		this.screen.progressDialog.setCancelable(false);
	}

	/**
	 * The dialog is dismissed before parsing, so a parse exception still leaves it closed. An
	 * empty array shows "Unable to reach server".
	 */
	public final void onSuccess(JSONArray response) 
	{
		super.onSuccess(response);
		Log.i("response", response.toString());
		this.screen.progressDialog.dismiss();
		try
		{
			if (response.length() > 0)
			{
				// a null result means the response could not be processed
				if (this.screen.showDrugCosts(response) == null) {
					Toast.makeText(this.screen.activity, "not reached to the server", Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				this.screen.showMessage("Unable to reach server");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void onFinish() {
		super.onFinish();
		this.screen.progressDialog.dismiss();
	}

	/**
	 * Dismisses the dialog and shows a long toast. The dialog may also be dismissed in
	 * onSuccess(JSONArray) and onFinish(), so it can be dismissed more than once.
	 */
	public final void onFailure(Throwable error) {
		this.screen.progressDialog.dismiss();
		Toast.makeText(this.screen.activity, "unable to reach server", Toast.LENGTH_LONG).show();
	}

	final Humana_Screen screen;

}
