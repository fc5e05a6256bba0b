/*
 * Activity that binds seven text cells and two header icons, then starts MajorServiceTask with
 * itself when a network is reachable. The cells are package-private fields, so other classes in
 * com.evrenia given this activity can set them.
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

/**
 * Major services screen: the first major-service type of the plan, with its copay and
 * coinsurance in and out of network. Loads in the background only when a network is reachable.
 */
public class Major_service extends Activity
{

	/**
	 * Final alias of this activity, passed to ConnectHealthApi and the network check.
	 */
	final Major_service activity = this;

	final ConnectHealthApi api = new ConnectHealthApi(activity);

	ProgressDialog progressDialog;

	private ImageView homeIcon;
	private ImageView telephoneIcon;

	/**
	 * The heading cell, followed by the name, in-network and out-of-network cells of two rows.
	 */
	TextView typeView;
	TextView nameView1;
	TextView copayInView1;
	TextView copayOutView1;
	TextView nameView2;
	TextView coinsInView1;
	TextView coinsOutView1;

	JSONObject params = new JSONObject();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_major_service);

		// The ids match the fields by position. Row 2 holds nameView1 and the copay cells and row
		// 3 holds nameView2 and the coinsurance cells, with column 2 for In and column 3 for Out.
		typeView = (TextView) findViewById(R.id.rw1msc1);
		nameView1 = (TextView) findViewById(R.id.rw2msc1);
		copayInView1 = (TextView) findViewById(R.id.rw2msc2);
		copayOutView1 = (TextView) findViewById(R.id.rw2msc3);
		nameView2 = (TextView) findViewById(R.id.rw3msc1);
		coinsInView1 = (TextView) findViewById(R.id.rw3msc2);
		coinsOutView1 = (TextView) findViewById(R.id.rw3msc3);

		homeIcon = (ImageView) findViewById(R.id.homeicon);
		// Both icon listeners take this activity, so they can act on it when tapped.
		homeIcon.setOnClickListener(new RestartMainListener(Major_service.this));

		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon.setOnClickListener(new ServiceContactUsListener(Major_service.this));

		// The task is created only after every cell is bound, so nothing it touches is still null
		// when it starts.
		if (api.isNetworkAvailable(activity))
		{
			new MajorServiceTask(Major_service.this).execute();
			Log.i("error", "error");
		}
		else
		{
			// Without a network the cells keep their layout text, and nothing in this class
			// retries the load later.
			Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT).show();
		}

	}

}
