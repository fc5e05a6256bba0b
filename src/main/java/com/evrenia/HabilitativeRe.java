/*
 * Builds a no-title screen of text cells laid out in rows and columns, plus home and telephone
 * icons, and starts a HabilitativePlanTask for this activity when the network is up. onCreate
 * finds each cell once and keeps it in a package-private field, so code in com.evrenia holding
 * this activity can write to the cells. When the network is down, only a short toast is shown and
 * no task is started.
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

public class HabilitativeRe extends Activity {
	/**
	 * Both icons get their click listeners in onCreate, each listener built with this activity.
	 */
	private ImageView homeIcon, telephoneIcon;
	
	  
	    /**
	     * Cells are named by the row and column of the layout ids: rows 1, 5, 9 and 13 have only a
	     * first column, and every other row from 1 to 16 has three. All stay null until onCreate
	     * runs findViewById.
	     */
	    TextView row1Col1Text;
	    TextView row2Col1Text;
	    TextView row2Col2Text;
	    TextView row2Col3Text;
	    TextView row3Col1Text;
	    TextView row3Col2Text;
	    TextView row3Col3Text;
	    TextView row4Col1Text;
	    TextView row4Col2Text;
	    TextView row4Col3Text;
	    TextView row5Col1Text;
	    TextView row6Col1Text;
	    TextView row6Col2Text;
	    TextView row6Col3Text;
	    TextView row7Col1Text;
	    TextView row7Col2Text;
	    TextView row7Col3Text;
	    TextView row8Col1Text;
	    TextView row8Col2Text;
	    TextView row8Col3Text;
	    TextView row9Col1Text;
	    TextView row10Col1Text;
	    TextView row10Col2Text;
	    TextView row10Col3Text;
	    TextView row11Col1Text;
	    TextView row11Col2Text;
	    TextView row11Col3Text;
	    TextView row12Col1Text;
	    TextView row12Col2Text;
	    TextView row12Col3Text;
	    
	    TextView row13Col1Text;
	    TextView row14Col1Text;
	    TextView row14Col2Text;
	    TextView row14Col3Text;
	    TextView row15Col1Text;
	    TextView row15Col2Text;
	    TextView row15Col3Text;
	    TextView row16Col1Text;
	    TextView row16Col2Text;
	    TextView row16Col3Text;
	    
	    
	    
	   
	    ProgressDialog progressDialog;
	 
/**
 * The initializer of api reads this field, so it has to stay declared above api; a forward
 * reference by simple name would not compile.
 */
final HabilitativeRe activity = this;
	 final ConnectHealthApi api = new ConnectHealthApi(activity);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, since Android requires window features to be
		// requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_habilitative_re);
		// Each lookup is cast to TextView, so the ids must name TextViews in
		// activity_habilitative_re or the cast throws ClassCastException. An id absent from the
		// layout leaves its field null.
		row1Col1Text = (TextView) findViewById(R.id.rw1hbc1);
		row2Col1Text = (TextView) findViewById(R.id.rw2hbc1);
		row2Col2Text = (TextView) findViewById(R.id.rw2hbc2);
		row2Col3Text = (TextView) findViewById(R.id.rw2hbc3);
		row3Col1Text = (TextView) findViewById(R.id.rw3hbc1);
		row3Col2Text = (TextView) findViewById(R.id.rw3hbc2);
		row3Col3Text = (TextView) findViewById(R.id.rw3hbc3);
		row4Col1Text = (TextView) findViewById(R.id.rw4hbc1);
		row4Col2Text = (TextView) findViewById(R.id.rw4hbc2);
		row4Col3Text = (TextView) findViewById(R.id.rw4hbc3);
		row5Col1Text = (TextView) findViewById(R.id.rw5hbc1);
		row6Col1Text = (TextView) findViewById(R.id.rw6hbc1);
		row6Col2Text = (TextView) findViewById(R.id.rw6hbc2);
		row6Col3Text = (TextView) findViewById(R.id.rw6hbc3);
		row7Col1Text = (TextView) findViewById(R.id.rw7hbc1);
		row7Col2Text = (TextView) findViewById(R.id.rw7hbc2);
		row7Col3Text = (TextView) findViewById(R.id.rw7hbc3);
		row8Col1Text = (TextView) findViewById(R.id.rw8hbc1);
		row8Col2Text = (TextView) findViewById(R.id.rw8hbc2);
		row8Col3Text = (TextView) findViewById(R.id.rw8hbc3);
		row9Col1Text = (TextView) findViewById(R.id.rw9hbc1);
		row10Col1Text = (TextView) findViewById(R.id.rw10hbc1);
		row10Col2Text = (TextView) findViewById(R.id.rw10hbc2);
		row10Col3Text = (TextView) findViewById(R.id.rw10hbc3);
		row11Col1Text = (TextView) findViewById(R.id.rw11hbc1);
		row11Col2Text = (TextView) findViewById(R.id.rw11hbc2);
		row11Col3Text = (TextView) findViewById(R.id.rw11hbc3);
		row12Col1Text = (TextView) findViewById(R.id.rw12hbc1);
		row12Col2Text = (TextView) findViewById(R.id.rw12hbc2);
		row12Col3Text = (TextView) findViewById(R.id.rw12hbc3);
		
		row13Col1Text = (TextView) findViewById(R.id.rw13hbc1);
		row14Col1Text = (TextView) findViewById(R.id.rw14hbc1);
		row14Col2Text = (TextView) findViewById(R.id.rw14hbc2);
		row14Col3Text = (TextView) findViewById(R.id.rw14hbc3);
		row15Col1Text = (TextView) findViewById(R.id.rw15hbc1);
		row15Col2Text = (TextView) findViewById(R.id.rw15hbc2);
		row15Col3Text= (TextView) findViewById(R.id.rw15hbc3);
		row16Col1Text = (TextView) findViewById(R.id.rw16hbc1);
		row16Col2Text = (TextView) findViewById(R.id.rw16hbc2);
		row16Col3Text = (TextView) findViewById(R.id.rw16hbc3);
		
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		homeIcon.setOnClickListener(new HabilitativeBackListener(this));
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon.setOnClickListener(new HabilitativeContactListener(this));
		
		
		
			// Availability is checked once, at creation; nothing in this class retries the task
			// later.
			if (ConnectHealthApi.isNetworkAvailable(activity)) {
			
			// A fresh task is built on every onCreate call, so each creation of this activity
			// starts its own run.
			new HabilitativePlanTask(this).execute();
			 Log.i("error", "error");
		} else {

			
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT).show();
		}                                                                                                                         

	}

}
