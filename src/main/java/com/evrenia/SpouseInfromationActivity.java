/*
 * Edits the spouse's age and tobacco use and keeps them in the static spouseAge and spouseTobacco,
 * both "Not Sure" until set. onCreate wires the two radios, a two-character age field, and the
 * back, done, home and telephone buttons to listener classes that receive this activity. onResume
 * then restores the age and tobacco answer from the first object of the JSON array saved in the
 * "user_profile" preference. The static fields, including spouseAdded and spouseOptionTwo, are
 * shared by every instance and outlive this screen.
 */
package com.evrenia;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SpouseInfromationActivity extends Activity {
	final SpouseInfromationActivity self = this;
	EditText ageField;
	RadioButton tobaccoYesRadio, tobaccoNoRadio;
	Button backButton, doneButton;
	private ImageView telephoneIcon;
	private ImageView homeIcon;
	public static String spouseTobacco = "Not Sure";
	public static String spouseAge = "Not Sure";
	public static int spouseAdded = 0, spouseOptionTwo = 0;
	private TextView spouseLabel;

	/**
	 * The empty body ignores the system back key, so pressing back does not close this screen.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_spouse_infromation);

		tobaccoYesRadio = (RadioButton) findViewById(R.id.Radio1);
		tobaccoNoRadio = (RadioButton) findViewById(R.id.Radio2);
		ageField = (EditText) findViewById(R.id.spousedateofbirth);
		backButton = (Button) findViewById(R.id.doback);
		doneButton = (Button) findViewById(R.id.spousedone);

		homeIcon = (ImageView) findViewById(R.id.homeicon);

		// An exception stops setup at that point: listeners already set stay attached, and those
		// later in the block are never attached.
		try {
			backButton.setOnClickListener(new SpouseBackClickListener(self));

			ageField.setOnEditorActionListener(new KeyboardHideEditorListener(
					self));

			spouseLabel = (TextView) findViewById(R.id.Spouse1);

			Typeface face = Typeface.createFromAsset(getAssets(),
					"fonts/pt_sans_caption_bold.ttf");

			spouseLabel.setTypeface(face);

			tobaccoYesRadio.setTypeface(face);
			tobaccoNoRadio.setTypeface(face);

			homeIcon.setOnClickListener(new SpouseBackToMainListener(self));

			telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
			telephoneIcon
					.setOnClickListener(new SpouseContactDialogListener(self));
			// tobaccoYesRadio stands for the "yes" tobacco answer and tobaccoNoRadio for "no",
			// matching the restore logic in onResume.
			tobaccoYesRadio.setOnClickListener(new SpouseTobaccoYesListener(self));

			tobaccoNoRadio.setOnClickListener(new SpouseTobaccoNoListener(self));
			// The filter caps the age text at two characters, as in "45". It does not itself
			// restrict which characters can be typed.
			ageField
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							2) });

			ageField.setOnClickListener(new SpouseEmptyClickListener(self));

			doneButton.setOnClickListener(new SpouseDoneClickListener(self));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {

		super.onResume();

		try {

			// get saved data from shared preference

			String savedProfile = ConnectHealthApi
					.getPreference(self, "user_profile");
			// A missing, empty or non-array preference throws here, and an empty array throws at
			// getJSONObject(0). In either case the catch leaves the fields as they were.
			JSONTokener tokener = new JSONTokener(savedProfile);
			JSONArray profileArray = new JSONArray(tokener);

			Log.i("jsonarray", String.valueOf(profileArray.length()));

			JSONObject profile = profileArray.getJSONObject(0);

			Log.i("jsonarray", String.valueOf(profileArray.length()));

			// An empty or unsaved age leaves both the field and spouseAge unchanged.
			if (!profile.optString("age").equals("")) {
				ageField.setText(profile.getString("age"));
				spouseAge = profile.getString("age");
			}

			// Only exact "yes" or "no" sets the radios. Any other value keeps the current checks
			// and spouseTobacco.
			if (profile.getString("SpouseTabbcouser").equals("yes")) {
				Log.i("male", "male");
				tobaccoYesRadio.setChecked(true);
				tobaccoNoRadio.setChecked(false);
				spouseTobacco = "yes";

			} else if (profile.getString("SpouseTabbcouser").equals("no")) {
				Log.i("female", "female");
				tobaccoYesRadio.setChecked(false);
				tobaccoNoRadio.setChecked(true);
				spouseTobacco = "no";

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// hide soft keyboard when touch is detected anywhere on screen
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches not consumed by a child view land here. Any such touch hides the keyboard
		// for the focused view and is reported as handled.
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
		return true;
	}

}
