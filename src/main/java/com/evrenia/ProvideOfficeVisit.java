/*
 * Shows an office-visit table whose contents are loaded in the background when a network is
 * available. onCreate looks up fifteen rows of cells by ids of the form "rw<row>povc<column>" and
 * sets the home and telephone icon listeners. It then starts ProvideOfficeVisitLoadVisitsTask with
 * this activity. Without a network it only shows a toast, and the cells keep their layout
 * contents.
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

public class ProvideOfficeVisit extends Activity {
	private ImageView telephoneIcon;
	private ImageView homeIcon;
	/**
	 * Not assigned anywhere in this class.
	 */
	ProgressDialog progressDialog;
	final ProvideOfficeVisit activity = this;
	/**
	 * Built during field initialization with this instance, before onCreate runs.
	 */
	final ConnectHealthApi apiServices = new ConnectHealthApi(activity);
	/**
	 * Rows 1, 4, 7, 10 and 13 have one cell; the other ten rows have three.
	 */
	TextView officeVisitRow1Col1;
	TextView officeVisitRow2Col1;
	TextView officeVisitRow2Col2;
	TextView officeVisitRow2Col3;
	TextView officeVisitRow3Col1;
	TextView officeVisitRow3Col2;
	TextView officeVisitRow3Col3;
	TextView officeVisitRow4Col1;
	TextView officeVisitRow5Col1;
	TextView officeVisitRow5Col2;
	TextView officeVisitRow5Col3;
	TextView officeVisitRow6Col1;
	TextView officeVisitRow6Col2;
	TextView officeVisitRow6Col3;
	TextView officeVisitRow7Col1;
	TextView officeVisitRow8Col1;
	TextView officeVisitRow8Col2;
	TextView officeVisitRow8Col3;
	TextView officeVisitRow9Col1;
	TextView officeVisitRow9Col2;
	TextView officeVisitRow9Col3;
	TextView officeVisitRow10Col1;
	TextView officeVisitRow11Col1;
	TextView officeVisitRow11Col2;
	TextView officeVisitRow11Col3;
	TextView officeVisitRow12Col1;
	TextView officeVisitRow12Col2;
	TextView officeVisitRow12Col3;
	TextView officeVisitRow13Col1;
	TextView officeVisitRow14Col1;
	TextView officeVisitRow14Col2;
	TextView officeVisitRow14Col3;
	TextView officeVisitRow15Col1;
	TextView officeVisitRow15Col2;
	TextView officeVisitRow15Col3;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which Android requires for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_provide_office_visit);
		officeVisitRow1Col1 = (TextView) findViewById(R.id.rw1povc1);
		officeVisitRow2Col1 = (TextView) findViewById(R.id.rw2povc1);
		officeVisitRow2Col2 = (TextView) findViewById(R.id.rw2povc2);
		officeVisitRow2Col3 = (TextView) findViewById(R.id.rw2povc3);
		officeVisitRow3Col1 = (TextView) findViewById(R.id.rw3povc1);
		officeVisitRow3Col2 = (TextView) findViewById(R.id.rw3povc2);
		officeVisitRow3Col3 = (TextView) findViewById(R.id.rw3povc3);
		officeVisitRow4Col1 = (TextView) findViewById(R.id.rw4povc1);
		officeVisitRow5Col1 = (TextView) findViewById(R.id.rw5povc1);
		officeVisitRow5Col2 = (TextView) findViewById(R.id.rw5povc2);
		officeVisitRow5Col3 = (TextView) findViewById(R.id.rw5povc3);
		officeVisitRow6Col1 = (TextView) findViewById(R.id.rw6povc1);
		officeVisitRow6Col2 = (TextView) findViewById(R.id.rw6povc2);
		officeVisitRow6Col3 = (TextView) findViewById(R.id.rw6povc3);
		officeVisitRow7Col1 = (TextView) findViewById(R.id.rw7povc1);
		officeVisitRow8Col1 = (TextView) findViewById(R.id.rw8povc1);
		officeVisitRow8Col2 = (TextView) findViewById(R.id.rw8povc2);
		officeVisitRow8Col3 = (TextView) findViewById(R.id.rw8povc3);
		officeVisitRow9Col1 = (TextView) findViewById(R.id.rw9povc1);
		officeVisitRow9Col2 = (TextView) findViewById(R.id.rw9povc2);
		officeVisitRow9Col3 = (TextView) findViewById(R.id.rw9povc3);
		officeVisitRow10Col1 = (TextView) findViewById(R.id.rw10povc1);
		officeVisitRow11Col1 = (TextView) findViewById(R.id.rw11povc1);
		officeVisitRow11Col2 = (TextView) findViewById(R.id.rw11povc2);
		officeVisitRow11Col3 = (TextView) findViewById(R.id.rw11povc3);
		officeVisitRow12Col1 = (TextView) findViewById(R.id.rw12povc1);
		officeVisitRow12Col2 = (TextView) findViewById(R.id.rw12povc2);
		officeVisitRow12Col3 = (TextView) findViewById(R.id.rw12povc3);
		officeVisitRow13Col1 = (TextView) findViewById(R.id.rw13povc1);
		officeVisitRow14Col1 = (TextView) findViewById(R.id.rw14povc1);
		officeVisitRow14Col2 = (TextView) findViewById(R.id.rw14povc2);
		officeVisitRow14Col3 = (TextView) findViewById(R.id.rw14povc3);
		officeVisitRow15Col1 = (TextView) findViewById(R.id.rw15povc1);
		officeVisitRow15Col2 = (TextView) findViewById(R.id.rw15povc2);
		officeVisitRow15Col3 = (TextView) findViewById(R.id.rw15povc3);
		// Both icons get listeners that are given this activity.
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		homeIcon.setOnClickListener(new ProvideOfficeVisitHomeListener(this));
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon.setOnClickListener(new ProvideOfficeVisitContactButtonListener(this));
		// The load is started only when a network is reported; execute returns at once and the
		// task runs on its own.
		if (ConnectHealthApi.isNetworkAvailable(activity)) {
			new ProvideOfficeVisitLoadVisitsTask(this).execute();
			// Logged right after the task starts, whatever the task later does.
			Log.i("error", "error");

		} else {
			// No retry follows; the table stays as the layout defines it.
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT).show();
		}
	}
}
