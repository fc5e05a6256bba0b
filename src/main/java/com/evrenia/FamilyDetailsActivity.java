/*
 * Sets up the family-size screen: it applies one font to four text views, wires the home and
 * telephone icons to their listeners, and wires the plus, minus and continue controls to listeners
 * that each receive this activity. onCreate resets memberCount to 1 and empties six shared
 * collections held in ConnectHealthApi before any listener can fire. onResume stores this instance
 * in a static field of ConnectHealthApi, and back resets seven menu item backgrounds in
 * MainActivity before finishing.
 */
package com.evrenia;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class FamilyDetailsActivity extends Activity {

	public static int householdTotalPending = 0;
	public static int memberIndexResetPending = 0;
	public static int memberThreeSelected = 0;
	private ImageView plusButton;
	private ImageView minusButton;
	/**
	 * Static, so its value is shared with other classes in the package; onCreate sets it back to 1
	 * each time the screen is created.
	 */
	static int memberCount = 1;

	TextView familyTotalText;
	private TextView questionStartText, questionEndText, headingText;

	private Button continueButton;
	private ImageView telephoneIcon;
	private ImageView homeIcon;//to implement back buttons......
	final FamilyDetailsActivity activity = this;
	@Override
	public void onBackPressed(){//method to implement back buttons........
		// The menu resets are guarded, but finish sits outside the try, so the screen closes even
		// if one of them throws.
		try {
			MainActivity.menuItem1.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem2.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem3.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem4.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem5.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem6.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem7.setBackgroundResource(R.color.imageView1);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		this.finish();
	    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_family_details);

		this.plusButton = (ImageView) findViewById(R.id.familyplus);
		this.minusButton = (ImageView) findViewById(R.id.familymins);
		this.familyTotalText = (TextView) findViewById(R.id.familytotal);
		this.continueButton = (Button) findViewById(R.id.fimaly_Continue);
		memberCount = 1;
		try {
			// The collections are cleared inside the try, so a failure here also skips the font
			// and icon setup that follows.
			ConnectHealthApi.pendingItems.clear();
			ConnectHealthApi.selectedItems.clear();
			ConnectHealthApi.tempItems.clear();
			ConnectHealthApi.stateMap.clear();
			ConnectHealthApi.carrierMap.clear();
			ConnectHealthApi.maternityMap.clear();

			this.questionStartText = (TextView) findViewById(R.id.fimally1);
			this.questionEndText = (TextView) findViewById(R.id.fimally2);
			this.headingText = (TextView) findViewById(R.id.fimally_first);
			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"fonts/pt_sans_caption_bold.ttf");
			this.questionStartText.setTypeface(typeface);
			this.questionEndText.setTypeface(typeface);
			this.familyTotalText.setTypeface(typeface);
			this.headingText.setTypeface(typeface);
			
			/** Set on click listener for home Icon **/
			this.homeIcon = (ImageView) findViewById(R.id.homeicon);
			this.homeIcon.setOnClickListener(new FamilyBackToMainListener(this));
			
			/** Set on click listener for telephone icon. **/
			this.telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
			this.telephoneIcon
					.setOnClickListener(new FamilyDetailsContactClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// These listeners are attached outside the try, so they are still set when the block above
		// threw.
		this.plusButton.setOnClickListener(new FamilyDetailsIncrementListener(
				this));

		this.minusButton.setOnClickListener(new FamilyDetailsDecrementListener(
				this));

		this.continueButton
				.setOnClickListener(new FamilyDetailsSubmitListener(this));

		

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume rather than once in onCreate, so the static reference points to this
		// instance again whenever it returns to the foreground.
		ConnectHealthApi.familyDetailsActivity=activity;
	}
}
