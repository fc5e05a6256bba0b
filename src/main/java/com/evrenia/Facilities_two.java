/*
 * Shows a sixteen-row table of text cells from its layout, wires the home and telephone icons to
 * their listeners, and starts a FacilitiesBenefitsTask built with this activity when a network is
 * available. The cell ids use the same rwNmgycM form as the emergency screen's, but they resolve
 * against this activity's own layout. All cells are bound before the task starts, and they are
 * package-private so the task and other classes in the package can reach them.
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

public class Facilities_two extends Activity {
	private ImageView homeIcon;
	private ImageView telephoneIcon;
	/**
	 * Rows 1, 4, 7, 10 and 14 have only a first cell; rows 2, 3, 5, 6, 8, 9, 11, 12, 13, 15 and 16
	 * have three.
	 */
	TextView row1Col1Text, row2Col1Text, row2Col2Text, row2Col3Text,
			row3Col1Text, row3Col2Text, row3Col3Text, row4Col1Text,
			row5Col1Text, row5Col2Text, row5Col3Text, row6Col1Text,
			row6Col2Text, row6Col3Text, row7Col1Text, row8Col1Text,
			row8Col2Text, row8Col3Text, row9Col1Text, row9Col2Text,
			row9Col3Text, row10Col1Text, row11Col1Text, row11Col2Text,row11Col3Text,
			row12Col1Text, row12Col2Text, row12Col3Text, row13Col1Text,
			row13Col2Text, row13Col3Text, row14Col1Text, row15Col1Text,
			row15Col2Text, row15Col3Text, row16Col1Text, row16Col2Text,row16Col3Text;
	
	ProgressDialog progressDialog;
	final Facilities_two activity = this;
	/**
	 * Constructed with the activity while the instance is built, ahead of onCreate.
	 */
	final ConnectHealthApi api = new ConnectHealthApi(activity);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features cannot be requested after content
		// is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_facilities_two);
		row1Col1Text = (TextView) findViewById(R.id.rw1mgyc1);
		row2Col1Text = (TextView) findViewById(R.id.rw2mgyc1);
		row2Col2Text = (TextView) findViewById(R.id.rw2mgyc2);
		row2Col3Text = (TextView) findViewById(R.id.rw2mgyc3);
		row3Col1Text = (TextView) findViewById(R.id.rw3mgyc1);
		row3Col2Text = (TextView) findViewById(R.id.rw3mgyc2);
		row3Col3Text = (TextView) findViewById(R.id.rw3mgyc3);
		row4Col1Text = (TextView) findViewById(R.id.rw4mgyc1);
		row5Col1Text = (TextView) findViewById(R.id.rw5mgyc1);
		row5Col2Text = (TextView) findViewById(R.id.rw5mgyc2);
		row5Col3Text = (TextView) findViewById(R.id.rw5mgyc3);
		row6Col1Text = (TextView) findViewById(R.id.rw6mgyc1);
		row6Col2Text = (TextView) findViewById(R.id.rw6mgyc2);
		row6Col3Text = (TextView) findViewById(R.id.rw6mgyc3);
		row7Col1Text = (TextView) findViewById(R.id.rw7mgyc1);
		row8Col1Text = (TextView) findViewById(R.id.rw8mgyc1);
		row8Col2Text = (TextView) findViewById(R.id.rw8mgyc2);
		row8Col3Text = (TextView) findViewById(R.id.rw8mgyc3);
		row9Col1Text = (TextView) findViewById(R.id.rw9mgyc1);
		row9Col2Text = (TextView) findViewById(R.id.rw9mgyc2);
		// This id and the one for row 13, column 3 use medc instead of mgyc.
		row9Col3Text = (TextView) findViewById(R.id.rw9medc3);
		row10Col1Text = (TextView) findViewById(R.id.rw10mgyc1);
		row11Col1Text = (TextView) findViewById(R.id.rw11mgyc1);
		row11Col2Text = (TextView) findViewById(R.id.rw11mgyc2);
		row11Col3Text= (TextView) findViewById(R.id.rw11mgyc3);
		row12Col1Text = (TextView) findViewById(R.id.rw12mgyc1);
		row12Col2Text = (TextView) findViewById(R.id.rw12mgyc2);
		row12Col3Text = (TextView) findViewById(R.id.rw12mgyc3);
		row13Col1Text = (TextView) findViewById(R.id.rw13mgyc1);
		row13Col2Text = (TextView) findViewById(R.id.rw13mgyc2);
		row13Col3Text = (TextView) findViewById(R.id.rw13medc3);
		row14Col1Text = (TextView) findViewById(R.id.rw14mgyc1);
		row15Col1Text = (TextView) findViewById(R.id.rw15mgyc1);
		row15Col2Text = (TextView) findViewById(R.id.rw15mgyc2);
		row15Col3Text = (TextView) findViewById(R.id.rw15mgyc3);
		row16Col1Text = (TextView) findViewById(R.id.rw16mgyc1);
		row16Col2Text = (TextView) findViewById(R.id.rw16mgyc2);
		// findViewById gives null for an id missing from activity_facilities_two, so every id here
		// must exist in that layout.
		row16Col3Text= (TextView) findViewById(R.id.rw16mgyc3);
		
		/** Set on click listener for home Icon **/
		this.homeIcon = (ImageView) findViewById(R.id.homeicon);
		this.homeIcon
				.setOnClickListener(new FacilitiesBackToMainListener(this));

		/** Set on click listener for telephone icon. **/
		this.telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		this.telephoneIcon
				.setOnClickListener(new FacilitiesContactDialogListener(this));

		// With no network no task starts, so the cells keep the layout's text and a short toast is
		// shown.
		if (ConnectHealthApi.isNetworkAvailable(activity)) {

			new FacilitiesBenefitsTask(this).execute();
			Log.i("error", "error");
		} else {
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT)
					.show();
		}



	}


}
