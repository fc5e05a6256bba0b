/*
 * Shows a prescription table whose contents are loaded in the background when a network is
 * available. onCreate looks up each cell by ids of the form "rw<row>pdc<column>" and sets the home
 * and telephone icon listeners. It then starts PriscriptionLoadTask with this activity. Without a
 * network it only shows a toast, and the cells keep their layout contents.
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

public class Priscription extends Activity {
	/**
	 * Rows 1, 4, 7 and 10 have one cell; rows 2, 3, 5, 6, 8, 9, 11 and 12 have three.
	 */
	TextView prescriptionRow1Col1;
	TextView prescriptionRow2Col1;
	TextView prescriptionRow2Col2;
	TextView prescriptionRow2Col3;
	TextView prescriptionRow3Col1;
	TextView prescriptionRow3Col2;
	TextView prescriptionRow3Col3;
	TextView prescriptionRow4Col1;
	TextView prescriptionRow5Col1;
	TextView prescriptionRow5Col2;
	TextView prescriptionRow5Col3;
	TextView prescriptionRow6Col1;
	TextView prescriptionRow6Col2;
	TextView prescriptionRow6Col3;
	TextView prescriptionRow7Col1;
	TextView prescriptionRow8Col1;
	TextView prescriptionRow8Col2;
	TextView prescriptionRow8Col3;
	TextView prescriptionRow9Col1;
	TextView prescriptionRow9Col2;
	TextView prescriptionRow9Col3;
	TextView prescriptionRow10Col1;
	TextView prescriptionRow11Col1;
	TextView prescriptionRow11Col2;
	TextView prescriptionRow11Col3;
	TextView prescriptionRow12Col1;
	TextView prescriptionRow12Col2;
	TextView prescriptionRow12Col3;
	private ImageView telephoneIcon;
	private ImageView homeIcon;
	/**
	 * Not assigned anywhere in this class.
	 */
	ProgressDialog progressDialog;
	final Priscription activity = this;
	/**
	 * Built during field initialization with this instance, before onCreate runs.
	 */
	final ConnectHealthApi apiServices = new ConnectHealthApi(activity);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which Android requires for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_priscription);
		prescriptionRow1Col1 = (TextView) findViewById(R.id.rw1pdc1);
		prescriptionRow2Col1 = (TextView) findViewById(R.id.rw2pdc1);
		prescriptionRow2Col2 = (TextView) findViewById(R.id.rw2pdc2);
		prescriptionRow2Col3 = (TextView) findViewById(R.id.rw2pdc3);
		prescriptionRow3Col1 = (TextView) findViewById(R.id.rw3pdc1);
		prescriptionRow3Col2 = (TextView) findViewById(R.id.rw3pdc2);
		prescriptionRow3Col3 = (TextView) findViewById(R.id.rw3pdc3);
		prescriptionRow4Col1 = (TextView) findViewById(R.id.rw4pdc1);
		prescriptionRow5Col1 = (TextView) findViewById(R.id.rw5pdc1);
		prescriptionRow5Col2 = (TextView) findViewById(R.id.rw5pdc2);
		prescriptionRow5Col3 = (TextView) findViewById(R.id.rw5pdc3);
		prescriptionRow6Col1 = (TextView) findViewById(R.id.rw6pdc1);
		prescriptionRow6Col2 = (TextView) findViewById(R.id.rw6pdc2);
		prescriptionRow6Col3 = (TextView) findViewById(R.id.rw6pdc3);
		prescriptionRow7Col1 = (TextView) findViewById(R.id.rw7pdc1);
		prescriptionRow8Col1 = (TextView) findViewById(R.id.rw8pdc1);
		prescriptionRow8Col2 = (TextView) findViewById(R.id.rw8pdc2);
		prescriptionRow8Col3 = (TextView) findViewById(R.id.rw8pdc3);
		prescriptionRow9Col1 = (TextView) findViewById(R.id.rw9pdc1);
		prescriptionRow9Col2 = (TextView) findViewById(R.id.rw9pdc2);
		prescriptionRow9Col3 = (TextView) findViewById(R.id.rw9pdc3);
		prescriptionRow10Col1 = (TextView) findViewById(R.id.rw10pdc1);
		prescriptionRow11Col1 = (TextView) findViewById(R.id.rw11pdc1);
		prescriptionRow11Col2 = (TextView) findViewById(R.id.rw11pdc2);
		prescriptionRow11Col3 = (TextView) findViewById(R.id.rw11pdc3);
		prescriptionRow12Col1 = (TextView) findViewById(R.id.rw12pdc1);
		prescriptionRow12Col2 = (TextView) findViewById(R.id.rw12pdc2);
		prescriptionRow12Col3 = (TextView) findViewById(R.id.rw12pdc3);
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		homeIcon.setOnClickListener(new PriscriptionHomeListener(this));
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon
				.setOnClickListener(new PriscriptionContactButtonListener(this));
		// The load is started only when a network is reported; execute returns at once and the
		// task runs on its own.
		if (ConnectHealthApi.isNetworkAvailable(activity)) {
			new PriscriptionLoadTask(this).execute();
			// Logged right after the task starts, whatever the task later does.
			Log.i("error", "error");

		} else {
			// No retry follows; the table stays as the layout defines it.
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
