/*
 * Activity that binds fourteen TextView cells spread over six rows, with one cell in rows one and
 * four and three in each other row. It wires the home and contact icons to listeners built from
 * this activity. When no network is reachable a short toast says so, and the cells keep their
 * layout text. Touching the screen dismisses the soft keyboard.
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

/**
 * Starts BenefitDataLoadTask on creation, but only when a network is reachable.
 */
public class Benifit_Data extends Activity
{
	/**
	 * Initialized before util, since field initializers run in source order and util is built from
	 * it.
	 */
	final Benifit_Data activity = this;

	final ConnectHealthApi util = new ConnectHealthApi(activity);

	ProgressDialog progressDialog;

	private ImageView homeIcon;
	private ImageView telephoneIcon;

	TextView row1Mat1;
	TextView row2Mat1;
	TextView row2Mat2;
	TextView row2Mat3;
	TextView row3Mat1;
	TextView row3Mat2;
	TextView row3Mat3;
	TextView row4Mat1;
	TextView row5Mat1;
	TextView row5Mat2;
	TextView row5Mat3;
	TextView row6Mat1;
	TextView row6Mat2;
	TextView row6Mat3;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_benifit__data);

		// The lookup order has no effect; each findViewById is independent and only requires
		// setContentView to have run.
		row3Mat1 = (TextView) findViewById(R.id.rw3matc1);
		row3Mat2 = (TextView) findViewById(R.id.rw3matc2);
		row3Mat3 = (TextView) findViewById(R.id.rw3matc3);

		row2Mat1 = (TextView) findViewById(R.id.rw2matc1);
		row2Mat2 = (TextView) findViewById(R.id.rw2matc2);
		row2Mat3 = (TextView) findViewById(R.id.rw2matc3);

		row1Mat1 = (TextView) findViewById(R.id.rw1matc1);
		row4Mat1 = (TextView) findViewById(R.id.rw4matc1);

		row5Mat1 = (TextView) findViewById(R.id.rw5matc1);
		row5Mat2 = (TextView) findViewById(R.id.rw5matc2);
		row5Mat3 = (TextView) findViewById(R.id.rw5matc3);

		row6Mat1 = (TextView) findViewById(R.id.rw6matc1);
		row6Mat2 = (TextView) findViewById(R.id.rw6matc2);
		row6Mat3 = (TextView) findViewById(R.id.rw6matc3);

		homeIcon = (ImageView) findViewById(R.id.homeicon);
		homeIcon.setOnClickListener(new BenefitDataHomeListener(
				Benifit_Data.this));

		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon.setOnClickListener(new BenefitDataContactDialogListener(Benifit_Data.this));

		// All views and listeners are set before this check, so the task is created with a fully
		// bound activity.
		if (util.isNetworkAvailable(activity))
		{
			new BenefitDataLoadTask(Benifit_Data.this).execute();
			Log.i("error", "error");
		}
		else
		{
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Returns true so every touch counts as handled, whether or not a keyboard was showing.
	 */
	public boolean onTouchEvent(MotionEvent motion) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// No view may hold the focus on this screen
		if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		return true;
	}

}
