/*
 * Binds eight detail TextViews plus home and contact icons, makes the e-mail and phone texts
 * clickable, and then fills the details from the selected entry's string-keyed map. All listeners
 * are set before the lookup, so the icons work even when the entry cannot be read.
 */
package com.evrenia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the contact details of one entry in ConnectHealthApi.helperResults, chosen by the "id"
 * intent extra.
 */
public class Cover_guide extends Activity
{
	TextView nameText;
	TextView emailText;
	TextView phoneText;
	TextView companyText;
	TextView addressText;
	TextView cityText;
	TextView stateText;
	TextView zipcodeText;
	/**
	 * -1 means no entry. It is also the default when the intent has no "id" extra, and then no
	 * field is filled.
	 */
	private int selectedIndex = -1;
	ImageView homeIcon;
	ImageView telephoneIcon;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_cover_guide);

		nameText = (TextView) findViewById(R.id.coverguide1);

		emailText = (TextView) findViewById(R.id.coverguide2);

		phoneText = (TextView) findViewById(R.id.coverguide3);

		companyText = (TextView) findViewById(R.id.coverguide4);

		addressText = (TextView) findViewById(R.id.coverguide5);

		cityText = (TextView) findViewById(R.id.coverguide6);

		stateText = (TextView) findViewById(R.id.coverguide7);

		zipcodeText = (TextView) findViewById(R.id.coverguide8);

		homeIcon = (ImageView) findViewById(R.id.homeicon);

		homeIcon.setOnClickListener(new CoverGuideHomeListener(
				Cover_guide.this));

		emailText.setOnClickListener(new BrokerEmailClickListener());

		phoneText.setOnClickListener(new CoverGuideCallListener(Cover_guide.this));

		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon.setOnClickListener(new CoverGuideContactDialogListener(Cover_guide.this));

		selectedIndex = getIntent().getIntExtra("id", -1);

		// An index outside helperResults or any other exception stops filling at that point and is
		// ignored. Fields set earlier keep their values, and the rest keep their layout text.
		try
		{
			if (selectedIndex != -1)
			{
				Log.i("id", String.valueOf(selectedIndex));

				// Each line fetches the entry again by index; keys must match exactly, including
				// case, as in "name" next to "Company".
				nameText.setText(ConnectHealthApi.helperResults.get(selectedIndex).get("name"));
				companyText.setText(ConnectHealthApi.helperResults.get(selectedIndex).get("Company"));
				addressText.setText(ConnectHealthApi.helperResults.get(selectedIndex).get("address"));
				cityText.setText(ConnectHealthApi.helperResults.get(selectedIndex).get("City"));
				zipcodeText.setText(ConnectHealthApi.helperResults.get(selectedIndex).get("zipcode"));
				phoneText.setText(ConnectHealthApi.helperResults.get(selectedIndex).get("Phone"));
				emailText.setText(ConnectHealthApi.helperResults.get(selectedIndex).get("Email"));
				stateText.setText(ConnectHealthApi.helperResults.get(selectedIndex).get("state"));

			}
		}
		catch (Exception e)
		{
		}

	}

	
	
}
