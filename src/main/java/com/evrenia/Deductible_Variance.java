/*
 * Shows a table of text cells from its layout, wires the home and telephone icons to their
 * listeners, and starts a DeductibleLoadTask built with this activity when a network is available.
 * onCreate looks up every cell before the task is created, so any of this activity's fields the
 * task reads are already bound. The cell fields and progressDialog are package-private, so other
 * classes in this package, such as the task and listeners handed this activity, can reach them
 * directly.
 */
package com.evrenia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Deductible_Variance extends Activity {

	private ImageView homeIcon;
	private ImageView telephoneIcon;
	/**
	 * Rows 1, 4, 7 and 10 have only a first cell; rows 2, 3, 5, 6, 8, 9, 11 and 12 have three.
	 */
	TextView row1Col1Text, row2Col1Text, row2Col2Text, row2Col3Text,
			row3Col1Text, row3Col2Text, row3Col3Text, row4Col1Text,
			row5Col1Text, row5Col2Text, row5Col3Text, row6Col1Text,
			row6Col2Text, row6Col3Text, row7Col1Text, row8Col1Text,
			row8Col2Text, row8Col3Text, row9Col1Text, row9Col2Text,
			row9Col3Text, row10Col1Text, row11Col1Text, row11Col2Text,row11Col3Text,row12Col1Text,
			row12Col2Text,row12Col3Text ;
	ProgressDialog progressDialog;
	final Deductible_Variance activity = this;
	/**
	 * Built while the instance is constructed, before onCreate runs, so it receives the activity
	 * before any content view is set.
	 */
	final ConnectHealthApi api = new ConnectHealthApi(activity);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window feature cannot be requested once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_deductible__variance);
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		row1Col1Text = (TextView) findViewById(R.id.rw1tc1);
		// The id for this cell is rw2adc1, not rw2tc1 like its neighbours, and it must match the
		// layout exactly.
		row2Col1Text = (TextView) findViewById(R.id.rw2adc1);
		row2Col2Text = (TextView) findViewById(R.id.rw2tc2);
		row2Col3Text = (TextView) findViewById(R.id.rw2tc3);
		row3Col1Text = (TextView) findViewById(R.id.rw3tc1);
		row3Col2Text = (TextView) findViewById(R.id.rw3tc2);
		row3Col3Text = (TextView) findViewById(R.id.rw3tc3);
		row4Col1Text = (TextView) findViewById(R.id.rw4tc1);
		row5Col1Text = (TextView) findViewById(R.id.rw5tc1);
		row5Col2Text = (TextView) findViewById(R.id.rw5tc2);
		row5Col3Text = (TextView) findViewById(R.id.rw5tc3);
		row6Col1Text = (TextView) findViewById(R.id.rw6tc1);
		row6Col2Text = (TextView) findViewById(R.id.rw6tc2);
		row6Col3Text = (TextView) findViewById(R.id.rw6tc3);
		row7Col1Text = (TextView) findViewById(R.id.rw7tc1);
		row8Col1Text = (TextView) findViewById(R.id.rw8tc1);
		row8Col2Text = (TextView) findViewById(R.id.rw8tc2);
		row8Col3Text = (TextView) findViewById(R.id.rw8tc3);
		row9Col1Text = (TextView) findViewById(R.id.rw9tc1);
		row9Col2Text = (TextView) findViewById(R.id.rw9tc2);
		row9Col3Text = (TextView) findViewById(R.id.rw9tc3);
		row10Col1Text = (TextView) findViewById(R.id.rw10tc1);
		row11Col1Text = (TextView) findViewById(R.id.rw11tc1);
		row11Col2Text = (TextView) findViewById(R.id.rw11tc2);
		row11Col3Text=(TextView) findViewById(R.id.rw11tc3);
		row12Col1Text=(TextView) findViewById(R.id.rw12tc1);
		row12Col2Text=(TextView) findViewById(R.id.rw12tc2);
		row12Col3Text=(TextView) findViewById(R.id.rw12tc3);

		/** Set on click listener for home Icon **/
		this.homeIcon.setOnClickListener(new DeductibleHomeListener(this));

		/** Set on click listner for telephone icon. **/
		this.telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		this.telephoneIcon
				.setOnClickListener(new DeductibleContactDialogListener(this));
		
		// Without a connection no task starts, so the cells keep whatever text the layout gives
		// them and only a short toast appears.
		if (ConnectHealthApi.isNetworkAvailable(activity)) {

			new DeductibleLoadTask(this).execute();
			Log.i("error", "error");
		} else {
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT)
					.show();
		}
	}
	

}
