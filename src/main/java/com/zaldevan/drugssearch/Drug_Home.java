/*
 * Entry screen of the drug search, with buttons for a new search and for the saved drugs. Each
 * button and the home and telephone icons get a listener object that holds this activity. Going
 * back resets the eight MainActivity menu icons to the imageView1 colour and then finishes.
 */
package com.zaldevan.drugssearch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.evrenia.MainActivity;
import com.evrenia.R;

public class Drug_Home extends Activity {
	private Button newDrugButton;
	private Button savedDrugsButton;
	private ImageView telephoneIcon;
	private ImageView homeIcon;

	Drug_Home self = this;

	@Override
	public void onBackPressed() {

		// reset the backgrounds of the main menu icons
		try {
			// The icons are static fields of MainActivity. Any exception here, such as one from an
			// icon that was never set, is ignored so that finish still runs.
			MainActivity.firstMenuIcon.setBackgroundResource(R.color.imageView1);
			MainActivity.secondMenuIcon.setBackgroundResource(R.color.imageView1);
			MainActivity.thirdMenuIcon.setBackgroundResource(R.color.imageView1);
			MainActivity.fourthMenuIcon.setBackgroundResource(R.color.imageView1);
			MainActivity.fifthMenuIcon.setBackgroundResource(R.color.imageView1);
			MainActivity.sixthMenuIcon.setBackgroundResource(R.color.imageView1);
			MainActivity.seventhMenuIcon.setBackgroundResource(R.color.imageView1);
			MainActivity.eighthMenuIcon.setBackgroundResource(R.color.imageView1);
		} catch (Exception e) {
		}
		// finish is called in place of super.onBackPressed, closing only this activity.
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_drug__home);

		newDrugButton = (Button) findViewById(R.id.new_drug);
		savedDrugsButton = (Button) findViewById(R.id.my_saved_drugs);
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		homeIcon = (ImageView) findViewById(R.id.homeicon);

		newDrugButton.setOnClickListener(new HomeSearchClickListener(this));
		savedDrugsButton.setOnClickListener(new HomeSavedDrugsClickListener(
				this));

		homeIcon.setOnClickListener(new HomeMainClickListener(this));
		telephoneIcon.setOnClickListener(new HomeAccountClickListener(this));

	}
}
