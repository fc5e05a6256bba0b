/*
 * Activity showing a grid of ten TextView cells with home and contact icons. onCreate binds every
 * view and listener first. It then starts a BenefitsLoadTask built from this activity when
 * ConnectHealthApi reports a network, or shows a short toast when it does not. Touches on the
 * screen dismiss the soft keyboard.
 */
package com.evrenia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

public class Benefits_Variance extends Activity
{

	/**
	 * Declared before util because field initializers run in source order, so util receives a
	 * non-null activity.
	 */
	final Benefits_Variance activity = this;

	final ConnectHealthApi util = new ConnectHealthApi(activity);

	ProgressDialog progressDialog;

	private ImageView homeIcon;
	private ImageView telephoneIcon;

	TextView row1Adc1;
	TextView row2Adc1;
	TextView row2Adc3;
	TextView row2Adc2;
	TextView row3Adc1;
	TextView row3Adc2;
	TextView row3Adc3;
	TextView row4Adc1;
	TextView row4Adc2;
	TextView row4Adc3;

	JSONObject benefitsJson = new JSONObject();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_benefits__variance);

		row1Adc1 = (TextView) findViewById(R.id.rw1adc1);
		row2Adc1 = (TextView) findViewById(R.id.rw2adc1);

		row2Adc3 = (TextView) findViewById(R.id.rw2adc3);
		row2Adc2 = (TextView) findViewById(R.id.rw2adc2);

		row3Adc1 = (TextView) findViewById(R.id.rw3adc1);
		row3Adc2 = (TextView) findViewById(R.id.rw3adc2);
		row3Adc3 = (TextView) findViewById(R.id.rw3adc3);

		row4Adc1 = (TextView) findViewById(R.id.rw4adc1);
		row4Adc2 = (TextView) findViewById(R.id.rw4adc2);
		row4Adc3 = (TextView) findViewById(R.id.rw4adc3);

		homeIcon = (ImageView) findViewById(R.id.homeicon);
		// Both icon listeners are constructed with this activity rather than an application
		// context.
		homeIcon.setOnClickListener(new BenefitsHomeListener(
				Benefits_Variance.this));

		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon.setOnClickListener(new BenefitsContactDialogListener(Benefits_Variance.this));

		

		// With no network no task starts, and the cells keep whatever text the layout gives them.
		if (util.isNetworkAvailable(activity))
		{
			new BenefitsLoadTask(Benefits_Variance.this).execute();
			Log.i("error", "error");
		}
		else
		{
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT).show();
		}

	}



	/**
	 * Consumes every touch by returning true; the keyboard is hidden only when some view holds
	 * focus, otherwise nothing else happens.
	 */
	public boolean onTouchEvent(MotionEvent motion) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// No view may hold the focus on this screen
		if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		return true;
	}

}
