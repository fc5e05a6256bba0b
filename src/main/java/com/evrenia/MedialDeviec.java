/*
 * Activity that binds three categories of seven cells each, plus a limit row (a container and
 * three cells) after the first and third categories. It then starts MedicalDeviceFetchTask with
 * itself when a network is reachable. The fields are package-private so code given this activity
 * can fill or hide them.
 */
package com.evrenia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen that lists three medical device categories. Durable equipment and hearing aids also
 * have a limit row, shown only when a limit applies.
 */
public class MedialDeviec extends Activity {

		private ImageView homeIcon;
		final MedialDeviec self = this;
		final ConnectHealthApi api = new ConnectHealthApi(self);
		ProgressDialog progressDialog;
		TextView durableLabel, durableName1, durableCopayIn, durableCopayOut, durableName2, durableCoinsIn, durableCoinsOut;
		/**
		 * Container for the first limit row. Holding the layout lets the whole row change
		 * visibility at once rather than cell by cell.
		 */
		LinearLayout limitLayout1;
		/**
		 * Name, quantity and note cells of the first limit row.
		 */
		TextView limitNameView1, limitQuantityView1, limitNoteView1;
		TextView prostheticLabel, prostheticName1, prostheticCopayIn, prostheticCopayOut, prostheticName2, prostheticCoinsIn, prostheticCoinsOut;
		TextView hearingLabel, hearingName1, hearingCopayIn, hearingCopayOut, hearingName2, hearingCoinsIn, hearingCoinsOut;
		/**
		 * Container for the limit row after the third category, numbered by category rather than
		 * by position.
		 */
		LinearLayout limitLayout3;
		TextView limitNameView3, limitQuantityView3, limitNoteView3;
		private ImageView telephoneIcon;

		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.setContentView(R.layout.activity_medial_deviec);

			// Rows are numbered straight through. Durable equipment uses rows 1 to 3 and its limit
			// row 4, so the next category starts at row 5.
			durableLabel = (TextView) findViewById(R.id.rw1mdc1);
			durableName1 = (TextView) findViewById(R.id.rw2mdc1);
			durableCopayIn = (TextView) findViewById(R.id.rw2mdc2);
			durableCopayOut = (TextView) findViewById(R.id.rw2mdc3);
			durableName2 = (TextView) findViewById(R.id.rw3mdc1);
			durableCoinsIn = (TextView) findViewById(R.id.rw3mdc2);
			durableCoinsOut = (TextView) findViewById(R.id.rw3mdc3);
			limitLayout1 = (LinearLayout) findViewById(R.id.layout_limit1);
			limitNameView1 = (TextView) findViewById(R.id.rw4mdc1);
			limitQuantityView1 = (TextView) findViewById(R.id.rw4mdc2);
			limitNoteView1 = (TextView) findViewById(R.id.rw4mdc3);

			// The prosthetic block uses rows 5 to 7 and has no limit row, so hearing starts at row
			// 8.
			prostheticLabel = (TextView) findViewById(R.id.rw5mdc1);
			prostheticName1 = (TextView) findViewById(R.id.rw6mdc1);
			prostheticCopayIn = (TextView) findViewById(R.id.rw6mdc2);
			prostheticCopayOut = (TextView) findViewById(R.id.rw6mdc3);
			prostheticName2 = (TextView) findViewById(R.id.rw7mdc1);
			prostheticCoinsIn = (TextView) findViewById(R.id.rw7mdc2);
			prostheticCoinsOut = (TextView) findViewById(R.id.rw7mdc3);

			// Hearing uses rows 8 to 10, and its limit row is 11.
			hearingLabel = (TextView) findViewById(R.id.rw8mdc1);
			hearingName1 = (TextView) findViewById(R.id.rw9mdc1);
			hearingCopayIn = (TextView) findViewById(R.id.rw9mdc2);
			hearingCopayOut = (TextView) findViewById(R.id.rw9mdc3);
			hearingName2 = (TextView) findViewById(R.id.rw10mdc1);
			hearingCoinsIn = (TextView) findViewById(R.id.rw10mdc2);
			hearingCoinsOut = (TextView) findViewById(R.id.rw10mdc3);
			limitLayout3 = (LinearLayout) findViewById(R.id.layout_limit3);
			limitNameView3 = (TextView) findViewById(R.id.rw11mdc1);
			limitQuantityView3 = (TextView) findViewById(R.id.rw11mdc2);
			limitNoteView3 = (TextView) findViewById(R.id.rw11mdc3);

			homeIcon = (ImageView) findViewById(R.id.homeicon);
			// Both icon listeners receive this activity.
			homeIcon.setOnClickListener(new MedicalDeviceHomeListener(MedialDeviec.this));

			telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
			telephoneIcon.setOnClickListener(new MedicalDeviceContactListener(MedialDeviec.this));

			if(ConnectHealthApi.isNetworkAvailable(self))
			{
				// The task is created after every cell and both limit containers are bound.
				new MedicalDeviceFetchTask(MedialDeviec.this).execute();

				Log.i("error", "error");
			}
			else{
				// Without a network the task never starts, so the limit rows keep the visibility
				// the layout gives them.
				Toast.makeText(self, "network not available", Toast.LENGTH_SHORT).show();
			}

		}

}
