package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;

import com.a.a.a.i;

import org.json.JSONArray;
import org.json.JSONObject;

//handler for getting saved drugs
public final class HumanaSavedDrugsHandler extends i {
	final Humana_Screen screen;

	public HumanaSavedDrugsHandler(Humana_Screen paramHumana_Screen) {
		super();
		this.screen = paramHumana_Screen;
	}

	/**
	 * Creates and shows a non-cancelable dialog before calling the superclass a(). c() later
	 * dismisses it.
	 */
	public final void a() {
		this.screen.progressDialog = new ProgressDialog(this.screen.activity);
		this.screen.progressDialog.setMessage("Getting Details...");
		this.screen.progressDialog.setCancelable(false);
		this.screen.progressDialog.show();
		super.a();
	}

	/**
	 * paramJSONArray must not be null, because toString is called on it before the saved drugs are
	 * shown.
	 */
	public final void a(int paramInt, JSONArray paramJSONArray) {
		super.a(paramInt, paramJSONArray);
		Log.i("Saved_drugs", paramJSONArray.toString());
		screen.showDrugs(paramJSONArray);
	}

	public final void a(Throwable paramThrowable, JSONObject paramJSONObject) {
		super.a(paramThrowable, paramJSONObject);
	}

	/**
	 * Dismisses the dialog created in a(), then calls the superclass c().
	 */
	public final void c() {
		this.screen.progressDialog.dismiss();
		super.c();
	}

}
