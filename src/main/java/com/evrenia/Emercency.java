/*
 * Shows a nine-row table of text cells from its layout, wires the home and telephone icons to
 * their listeners, and starts an EmergencyBenefitsTask built with this activity when a network is
 * available. The cells are package-private, so other classes in this package, including that task,
 * can reach them. All of them are bound before the task starts.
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

public class Emercency extends Activity {
	private ImageView homeIcon;
	private ImageView telephoneIcon;
	/**
	 * Rows 1, 4 and 7 have only a first cell; the other six rows have three.
	 */
	TextView row1Col1Text, row2Col1Text, row2Col2Text, row2Col3Text,
			row3Col1Text, row3Col2Text, row3Col3Text, row4Col1Text,
			row5Col1Text, row5Col2Text, row5Col3Text, row6Col1Text,
			row6Col2Text, row6Col3Text, row7Col1Text, row8Col1Text,
			row8Col2Text, row8Col3Text, row9Col1Text, row9Col2Text,
			row9Col3Text;
	ProgressDialog progressDialog;
	final Emercency activity = this;
	/**
	 * Created as the instance is constructed, before onCreate has run.
	 */
	final ConnectHealthApi api = new ConnectHealthApi(activity);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView, because a window feature must be requested before content
		// is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_emercency);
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
		// Unlike the other cells, this id uses medc rather than mgyc.
		row9Col3Text = (TextView) findViewById(R.id.rw9medc3);

		/** Set on click listener for home Icon **/
		this.homeIcon = (ImageView) findViewById(R.id.homeicon);
		this.homeIcon
				.setOnClickListener(new EmergencyBackToMainListener(this));

		/** Set on click listener for telephone icon. **/
		this.telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		this.telephoneIcon
				.setOnClickListener(new EmergencyContactDialogListener(this));
		// With no connection the task is never started, so the cells keep their layout text and a
		// short toast appears.
		if (ConnectHealthApi.isNetworkAvailable(activity)) {

			new EmergencyBenefitsTask(this).execute();
			Log.i("error", "error");
		} else {
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
