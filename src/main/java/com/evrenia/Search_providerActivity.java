/*
 * Collects provider search criteria: first and last name, hospital, a zip code capped at five
 * characters, and a distance picked on a seek bar. The editor action of each text field, and any
 * touch that reaches the activity, hides the soft keyboard. Search, advanced search, home,
 * telephone and seek-bar changes are handled by listener classes that receive this activity.
 */
package com.evrenia;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

public class Search_providerActivity extends Activity {
	private Button searchButton;
	private ImageView homeIcon;
	TextView distanceText;
	/**
	 * providers is static, so its contents outlive this activity instance, and this class only
	 * declares it.
	 */
	public static ArrayList providers;
	private String queryText = "";
	final Search_providerActivity self = this;
	public final ConnectHealthApi helper = new ConnectHealthApi(self);
	private ImageView telephoneIcon;
	/**
	 * Starts at 0 and is not changed within this class.
	 */
	int selectedDistance = 0;
	SeekBar distanceBar;
	EditText firstNameField, lastNameField, hospitalField, zipCodeField;
	private Button advancedSearchButton;
	String savedFirstName = "", savedLastName = "", savedHospital = "",
			savedZipCode = "", savedDistanceText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_provider);

		searchButton = (Button) findViewById(R.id.search);
		firstNameField = (EditText) findViewById(R.id.search_provider_first_name);
		lastNameField = (EditText) findViewById(R.id.search_provider_last_name);
		hospitalField = (EditText) findViewById(R.id.search_provider_hostipal);
		zipCodeField = (EditText) findViewById(R.id.search_provider_zipcode);
		distanceText = (TextView) findViewById(R.id.search_provider_distence);
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);

		homeIcon = (ImageView) findViewById(R.id.homeicon);
		advancedSearchButton = (Button) findViewById(R.id.advance_search);

		distanceBar = (SeekBar) findViewById(R.id.seekBar2);

		// LengthFilter(5) cuts typed or pasted input to five characters but does not check that
		// they are digits.
		zipCodeField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				5) });

		advancedSearchButton.setOnClickListener(new OpenAdvanceSearchListener(self));

		firstNameField
				.setOnEditorActionListener(new HideKeyboardOnFirstNameListener(
						self));
		lastNameField
				.setOnEditorActionListener(new HideKeyboardOnLastNameListener(
						self));
		hospitalField
				.setOnEditorActionListener(new HideKeyboardOnHospitalListener(
						self));
		zipCodeField
				.setOnEditorActionListener(new HideKeyboardOnZipCodeListener(
						self));

		homeIcon.setOnClickListener(new ProviderSearchHomeClickListener(self));

		telephoneIcon.setOnClickListener(new ContactDialogClickListener(self));

		distanceBar
				.setOnSeekBarChangeListener(new ProviderDistanceSeekBarListener(self));

		searchButton.setOnClickListener(new NormalSearchClickListener(self));

	}

	// hide soft keyboard when touch is detected anywhere on screen
	public boolean onTouchEvent(MotionEvent event) {
		// Each touch the activity receives hides the keyboard for the focused view, if any, and
		// returning true marks the event as consumed. Touches handled by child views, such as the
		// fields themselves, do not reach this method.
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
		return true;
	}

}
