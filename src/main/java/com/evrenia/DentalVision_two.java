/*
 * Shows a fifteen-row table of text cells from its layout, wires the home and telephone icons to
 * their listeners, and starts a DentalVisionLoadTask built with this activity when a network is
 * available. Every cell is looked up in onCreate before the task is created, so any fields the
 * task reads from this activity are already bound. Most cells are package-private and reachable by
 * other classes in this package; three are declared private.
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

import org.json.JSONObject;

public class DentalVision_two extends Activity {

	/**
	 * Rows 1, 5, 8 and 13 have only a first cell; the other rows have three, and the third cells
	 * of rows 4, 11 and 12 are declared separately below.
	 */
	TextView dentalRow1Col1Text, dentalRow2Col1Text, dentalRow2Col2Text,dentalRow2Col3Text,
			dentalRow3Col1Text, dentalRow3Col2Text,dentalRow3Col3Text,dentalRow4Col1Text,dentalRow4Col2Text,
	        dentalRow5Col1Text,dentalRow6Col1Text,dentalRow6Col2Text,dentalRow6Col3Text,dentalRow7Col1Text,
	        dentalRow7Col2Text,dentalRow7Col3Text,dentalRow8Col1Text,dentalRow9Col1Text,dentalRow9Col2Text, 
	        dentalRow9Col3Text,dentalRow10Col1Text,dentalRow10Col2Text,dentalRow10Col3Text,dentalRow11Col1Text,
	        dentalRow11Col2Text,dentalRow12Col1Text,dentalRow12Col2Text,dentalRow13Col1Text,
	        dentalRow14Col1Text,dentalRow14Col2Text,dentalRow14Col3Text,dentalRow15Col1Text,
	        dentalRow15Col2Text,dentalRow15Col3Text;
	private ImageView homeIcon;
	private ImageView telephoneIcon;
	/**
	 * These are private, so unlike the cells above they can be reached only from inside this
	 * class, not by the task or listeners given this activity.
	 */
	private TextView dentalRow4Col3Text,dentalRow11Col3Text,dentalRow12Col3Text;
	ProgressDialog progressDialog;
	final DentalVision_two activity = this;
	/**
	 * Created during instance construction, before onCreate, with this activity as its argument.
	 */
	final ConnectHealthApi api = new ConnectHealthApi(activity);
	
		
	/**
	 * Starts as an empty JSON object on every new instance of the activity.
	 */
	JSONObject dentalJsonData = new JSONObject();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, since a window feature cannot be requested once content
		// is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dental_vision_two);
	
		
		// Each id follows the rwNdvcM form, with N the row and M the column; findViewById returns
		// null for an id the layout lacks.
		dentalRow1Col1Text = (TextView) findViewById(R.id.rw1dvc1);
		dentalRow2Col1Text = (TextView) findViewById(R.id.rw2dvc1);
		dentalRow2Col2Text = (TextView) findViewById(R.id.rw2dvc2);
		dentalRow2Col3Text = (TextView) findViewById(R.id.rw2dvc3);
		dentalRow3Col1Text = (TextView) findViewById(R.id.rw3dvc1);
		dentalRow3Col2Text = (TextView) findViewById(R.id.rw3dvc2);
		dentalRow3Col3Text = (TextView) findViewById(R.id.rw3dvc3);
		dentalRow4Col1Text=(TextView) findViewById(R.id.rw4dvc1);
		dentalRow4Col2Text=(TextView) findViewById(R.id.rw4dvc2);
		dentalRow4Col3Text=(TextView) findViewById(R.id.rw4dvc3);
		dentalRow5Col1Text=(TextView) findViewById(R.id.rw5dvc1);
		dentalRow5Col1Text=(TextView) findViewById(R.id.rw5dvc1);
		dentalRow6Col1Text=(TextView) findViewById(R.id.rw6dvc1);
		dentalRow6Col2Text=(TextView) findViewById(R.id.rw6dvc2);
		dentalRow6Col3Text=(TextView) findViewById(R.id.rw6dvc3);
		dentalRow7Col1Text=(TextView) findViewById(R.id.rw7dvc1);
		dentalRow7Col2Text=(TextView) findViewById(R.id.rw7dvc2);
		dentalRow7Col3Text=(TextView) findViewById(R.id.rw7dvc3);
		dentalRow8Col1Text=(TextView) findViewById(R.id.rw8dvc1);
		dentalRow9Col1Text=(TextView) findViewById(R.id.rw9dvc1);
		dentalRow9Col2Text=(TextView) findViewById(R.id.rw9dvc2);
		dentalRow9Col3Text=(TextView) findViewById(R.id.rw9dvc3);
		dentalRow10Col1Text=(TextView) findViewById(R.id.rw10dvc1);
		dentalRow10Col2Text=(TextView) findViewById(R.id.rw10dvc2);
		dentalRow10Col3Text=(TextView) findViewById(R.id.rw10dvc3);
		dentalRow11Col1Text=(TextView) findViewById(R.id.rw11dvc1);
		dentalRow11Col2Text=(TextView) findViewById(R.id.rw11dvc2);
		dentalRow11Col3Text=(TextView) findViewById(R.id.rw11dvc3);
		dentalRow12Col1Text=(TextView) findViewById(R.id.rw12dvc1);
		dentalRow12Col2Text=(TextView) findViewById(R.id.rw12dvc2);
		dentalRow12Col3Text=(TextView) findViewById(R.id.rw12dvc3);
		dentalRow13Col1Text=(TextView) findViewById(R.id.rw13dvc1);
		dentalRow14Col1Text=(TextView) findViewById(R.id.rw14dvc1);
		dentalRow14Col2Text=(TextView) findViewById(R.id.rw14dvc2);
		dentalRow14Col3Text=(TextView) findViewById(R.id.rw14dvc3);
		dentalRow15Col1Text=(TextView) findViewById(R.id.rw15dvc1);
		dentalRow15Col2Text=(TextView) findViewById(R.id.rw15dvc2);
		dentalRow15Col3Text=(TextView) findViewById(R.id.rw15dvc3);
		dentalRow11Col1Text=(TextView) findViewById(R.id.rw11dvc1);

		/** Set on click listener for home Icon **/
		this.homeIcon = (ImageView) findViewById(R.id.homeicon);
		this.homeIcon.setOnClickListener(new DentalVisionHomeListener(this));

		/** Set on click listener for telephone icon. **/
		this.telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		this.telephoneIcon
				.setOnClickListener(new DentalVisionContactDialogListener(this));

		
		// The load task starts only when there is a connection; otherwise the cells keep their
		// layout text and a short toast is shown.
		if (ConnectHealthApi.isNetworkAvailable(activity)) {

			new DentalVisionLoadTask(this).execute();
			Log.i("error", "error");

		} else {
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT)
					.show();
		}
	}

	

}
