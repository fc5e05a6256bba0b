/*
 * Home care screen. onCreate binds 24 TextView cells from activity_homecare, wires the home and
 * telephone icons to HomeCareBackListener and HomeCareContactListener, and starts HomeCarePlanTask
 * only when a network is available. Without a network a toast is shown and the cells keep whatever
 * the layout gives them.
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

public class HOMECare extends Activity {


	final HOMECare self = this;
	final ConnectHealthApi helper = new ConnectHealthApi(this);
	/**
	 * Package-visible, not private, and named after their rwNhcsccM ids by row and column; for
	 * example, row3Column2 is rw3hcscc2.
	 */
	TextView row1Column1, row2Column1, row2Column2, row2Column3, row3Column1, row3Column2, row3Column3;
	TextView row4Column1,row5Column1,row5Column2,row5Column3,row6Column1, row6Column2, row6Column3,row7Column1;
	TextView row8Column1, row8Column2,row8Column3,row9Column1, row9Column2, row9Column3;
	TextView row11Column1, row11Column2, row11Column3;

	private ImageView homeIcon;
	private ImageView telephoneIcon;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_homecare);
		
		
        // All cells are bound before HomeCarePlanTask is started at the end of onCreate.
        row1Column1 = (TextView)findViewById(R.id.rw1hcscc1);
        row2Column1 = (TextView)findViewById(R.id.rw2hcscc1);
        row2Column2 = (TextView)findViewById(R.id.rw2hcscc2);
        row2Column3 = (TextView)findViewById(R.id.rw2hcscc3);
        row3Column1 = (TextView)findViewById(R.id.rw3hcscc1);
        row3Column2 = (TextView)findViewById(R.id.rw3hcscc2);
        row3Column3 = (TextView)findViewById(R.id.rw3hcscc3);
        row4Column1 = (TextView)findViewById(R.id.rw4hcscc1);
        row5Column1 = (TextView)findViewById(R.id.rw5hcscc1);
        row5Column2 = (TextView)findViewById(R.id.rw5hcscc2);
        row5Column3 = (TextView)findViewById(R.id.rw5hcscc3);
        row6Column1 = (TextView)findViewById(R.id.rw6hcscc1);
        row6Column2 = (TextView)findViewById(R.id.rw6hcscc2);
        row6Column3 = (TextView)findViewById(R.id.rw6hcscc3);
        row7Column1 = (TextView)findViewById(R.id.rw7hcscc1);
        row8Column1 = (TextView)findViewById(R.id.rw8hcscc1);
        row8Column2 = (TextView)findViewById(R.id.rw8hcscc2);
        row8Column3 = (TextView)findViewById(R.id.rw8hcscc3);
        row9Column1 = (TextView)findViewById(R.id.rw9hcscc1);
        row9Column2 = (TextView)findViewById(R.id.rw9hcscc2);
        row9Column3 = (TextView)findViewById(R.id.rw9hcscc3);
        row11Column1 = (TextView)findViewById(R.id.rw11hcscc1);
        row11Column2 = (TextView)findViewById(R.id.rw11hcscc2);
        row11Column3 = (TextView)findViewById(R.id.rw11hcscc3);
        
        
        
		// Module for back
		homeIcon = (ImageView) findViewById(R.id.homeicon);

		// Both icon listeners receive this activity.
		homeIcon.setOnClickListener(new HomeCareBackListener(this));

		// Module for Contact
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);

		telephoneIcon.setOnClickListener(new HomeCareContactListener(this));

		// The network check uses the activity itself as the Context.
		if (helper.isNetworkAvailable(self)) {
			
			// The task is given this activity; with no network it is never started.
			new HomeCarePlanTask(this).execute();
			Log.i("error", "error");
		} else {
			Toast.makeText(self, "network not available", Toast.LENGTH_SHORT)
					.show();
		}

	}

	
}
