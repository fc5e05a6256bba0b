/*
 * Shows a mental-health screen of medication rows. onCreate inflates the layout and looks up
 * twelve rows of TextViews; rows 1, 4, 7 and 10 have one cell and the rest have three. It then
 * wires the home and telephone icons to listener classes that receive this activity. When the
 * network check passes, it starts a MentalHealthFetchTask with the activity. This class writes no
 * text into the row cells, and without a network only a short toast appears.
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

public class MentalHealth extends Activity {
		
		private ImageView homeIcon;
		final MentalHealth self = this;
		/**
		 * Built when the activity object is constructed, before onCreate, so it receives the
		 * activity before any layout exists.
		 */
		final ConnectHealthApi helper = new ConnectHealthApi(self);
		ProgressDialog progressDialog;
		TextView row1Medc1;
		TextView row2Medc1,row2Medc2,row2Medc3;
		TextView row3Medc1,row3Medc2,row3Medc3;
		TextView row4Medc1;
		TextView row5Medc1,row5Medc2,row5Medc3;
		TextView row6Medc1,row6Medc2,row6Medc3;
		TextView row7Medc1;
		TextView row8Medc1,row8Medc2,row8Medc3;
		TextView row9Medc1,row9Medc2,row9Medc3;
		TextView row10Medc1;
		TextView row11Medc1,row11Medc2,row11Medc3;
		TextView row12Medc1,row12Medc2,row12Medc3;
		private ImageView telephoneIcon;
		
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// Must come before setContentView, because Android rejects window feature requests
			// once content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.setContentView(R.layout.activity_mental_health);
			
			// These lookups must follow setContentView; before it, findViewById finds nothing and
			// returns null.
			row1Medc1 = (TextView) findViewById(R.id.rw1medc1);
			
			row2Medc1 = (TextView) findViewById(R.id.rw2medc1);
			row2Medc2 = (TextView) findViewById(R.id.rw2medc2);
			row2Medc3 = (TextView) findViewById(R.id.rw2medc3);
			
			row3Medc1 = (TextView) findViewById(R.id.rw3medc1);
			row3Medc2 = (TextView) findViewById(R.id.rw3medc2);
			row3Medc3 = (TextView) findViewById(R.id.rw3medc3);
			
			row4Medc1 = (TextView) findViewById(R.id.rw4medc1);
			
			row5Medc1 = (TextView) findViewById(R.id.rw5medc1);
			row5Medc2 = (TextView) findViewById(R.id.rw5medc2);
			row5Medc3 = (TextView) findViewById(R.id.rw5medc3);
			
			row6Medc1 = (TextView) findViewById(R.id.rw6medc1);
			row6Medc2 = (TextView) findViewById(R.id.rw6medc2);
			row6Medc3 = (TextView) findViewById(R.id.rw6medc3);
			
			row7Medc1 = (TextView) findViewById(R.id.rw7medc1);
			row8Medc1 = (TextView) findViewById(R.id.rw8medc1);
			
			row8Medc2 = (TextView) findViewById(R.id.rw8medc2);
			row8Medc3 = (TextView) findViewById(R.id.rw8medc3);
			row9Medc1 = (TextView) findViewById(R.id.rw9medc1);
			
			row9Medc2 = (TextView) findViewById(R.id.rw9medc2);
			row9Medc3 = (TextView) findViewById(R.id.rw9medc3);
			row10Medc1 = (TextView) findViewById(R.id.rw10medc1);
			row11Medc1 = (TextView) findViewById(R.id.rw11medc1);
			
			row11Medc2 = (TextView) findViewById(R.id.rw11medc2);
			row11Medc3 = (TextView) findViewById(R.id.rw11medc3);
			row12Medc1 = (TextView) findViewById(R.id.rw12medc1);
			row12Medc2 = (TextView) findViewById(R.id.rw12medc2);
			
			row12Medc3 = (TextView) findViewById(R.id.rw12medc3);
			
			homeIcon = (ImageView) findViewById(R.id.homeicon);
			homeIcon.setOnClickListener(new MentalHealthHomeListener(MentalHealth.this));
			
			
			telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
			telephoneIcon.setOnClickListener(new MentalHealthContactListener(MentalHealth.this));
			
			
			// The fetch starts only when a network is available, once per onCreate. There is no
			// retry, so the cells keep their layout text until the screen is created again.
			if(ConnectHealthApi.isNetworkAvailable(self))
			{
				new MentalHealthFetchTask(MentalHealth.this).execute();
				
				Log.i("error", "error");
			}
			else{
				Toast.makeText(self, "network not available", Toast.LENGTH_SHORT).show();
			}
			
		}
		
}
