/*
 * Builds the data-entry screen for one household member and restores that member's earlier answers
 * whenever the screen resumes. onCreate finds the views, applies one font, and keeps the static
 * memberIndex within the stored "total". It then hands this activity to one listener class for
 * each control. onResume registers this instance in ConnectHealthApi.applicantActivities and
 * refills the widgets from the JSON stored under "primary_back_hendle", using keys made of a field
 * name plus memberIndex. It also saves memberIndex as preference "i" for the title. The static
 * fields outlive each instance, so a value set for one member stays until some code resets it.
 */
package com.evrenia;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Collects date of birth, gender, the pregnancy answer, state residency and citizenship for the
 * member numbered by memberIndex. The static fields keep their values across instances of this
 * screen.
 */
public class PrimaryApplicantMainActivity extends Activity {
	/**
	 * Static, so after each onCreate it points at the button of the most recently created
	 * instance.
	 */
	public static Button backButton;
	public static Button continueButton;
	/**
	 * One-based and static, so the next instance continues from it. onCreate puts it back to 1
	 * when it exceeds the stored "total" or when FamilyDetailsActivity.memberIndexResetPending is 1.
	 */
	public static int memberIndex = 1;
	public static int unusedCounter = 0;
	public static String lastValue = "";
	public static String lastAgeText = "";
	public static int unusedIndex = 0;
	/**
	 * Restore sets this to 1 when a female member's pregnancy question is shown, and to 0 for a
	 * male member.
	 */
	public static int genderFlag = 0;
	/**
	 * Restore sets this to 1 after a stored yes or no pregnancy answer, and to 0 for a male
	 * member.
	 */
	public static int pregnancyAnsweredFlag = 0;
	public static int pendingFlag = 0;
	/**
	 * When 1, onResume skips refilling the widgets; onResume sets it back to 0 on every call.
	 */
	public static int skipRestore = 0;
	/**
	 * Only read in this class: for a female member with a birth date, the pregnancy question is
	 * shown only while this is 1.
	 */
	static int ageOverSixFlag = 0;
	RadioButton maleRadio;
	RadioButton femaleRadio;
	RadioButton pregnantYesRadio;
	RadioButton pregnantNoRadio;
	RadioButton stateYesRadio;
	RadioButton stateNoRadio;
	RadioButton temporarilyYesRadio;
	RadioButton temporarilyNoRadio;
	private TextView titleLabel;
	LinearLayout pregnantLayout;
	LinearLayout temporaryLayout;
	/**
	 * Starting date for the date picker; onCreate sets it to today, and birthMonth is zero-based
	 * as Calendar.MONTH returns it.
	 */
	int birthYear;
	int birthMonth;
	int birthDay;
	EditText ageField;
	private ImageView telephoneIcon;
	private ImageView homeIcon;
	private Spinner citizenshipSpinner;
	private static String totalCount;
	private TextView memberTitle;
	public String birthDateText = "";
	public String ageText = "";
	public String genderValue = "";
	public String stateResidentValue = "";
	public String pregnantValue = "";
	final PrimaryApplicantMainActivity context = this;
	/**
	 * Built during field initialization with this instance, so it exists before onCreate runs.
	 */
	public final ConnectHealthApi apiServices = new ConnectHealthApi(context);
	String citizenshipText = "";
	String permanentCitizenship = "";
	String temporaryCitizenship = "";
	String defaultResidentAnswer = "no";
	String naturalizedCitizenship = "";
    String notesText = "";
	public String temporarilyValue = "";
	/**
	 * Restore sets this to 1 for a stored "no" residency answer and to 0 for "yes".
	 */
	int stateResidentFlag = 0;
	int temporarilyFlag = 0;

	/* shows the picked date in the birth date field as month-day-year */
	static void updateBirthDateField(PrimaryApplicantMainActivity activity) {
		// birthMonth is zero-based, hence the +1: month 0, day 5, year 1990 gives "1-5-1990 " with
		// a trailing space.
		activity.ageField.setText(new StringBuilder().append(activity.birthMonth + 1).append("-")
				.append(activity.birthDay).append("-").append(activity.birthYear).append(" "));
	}

	/**
	 * The body is empty, so the system back key does not close this screen.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Must come before setContentView, which Android requires for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_primary_applicant_main);

		temporaryLayout = (LinearLayout) findViewById(R.id.temporarily);
		maleRadio = (RadioButton) findViewById(R.id.primarygenderradio1);
		femaleRadio = (RadioButton) findViewById(R.id.primarygenderradio2);
		pregnantYesRadio = (RadioButton) findViewById(R.id.primarymemberradio1);
		pregnantNoRadio = (RadioButton) findViewById(R.id.primarymemberradio2);
		stateYesRadio = (RadioButton) findViewById(R.id.primarystateradio1);
		stateNoRadio = (RadioButton) findViewById(R.id.primarystateradio2);

		backButton = (Button) findViewById(R.id.back_one);
		continueButton = (Button) findViewById(R.id.contnue);
		citizenshipSpinner = (Spinner) findViewById(R.id.primarystatus);
		ageField = (EditText) findViewById(R.id.primarydateofbirth1);
		memberTitle = (TextView) findViewById(R.id.parimaryapplicant);

		pregnantLayout = (LinearLayout) findViewById(R.id.pragentlayout);
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		temporarilyYesRadio = (RadioButton) findViewById(R.id.primarymemberradio5);
		temporarilyNoRadio = (RadioButton) findViewById(R.id.primarymemberradio6);
		/*----set current date-------------------------------------------------------------------*/
		final Calendar today = Calendar.getInstance();
		// Today's date is where the picker first opens.
		birthYear = today.get(Calendar.YEAR);
		birthMonth = today.get(Calendar.MONTH);
		birthDay = today.get(Calendar.DAY_OF_MONTH);
		/*---text font style-------------------------------------------------------------------*/
		titleLabel = (TextView) findViewById(R.id.parimary1);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/pt_sans_caption_bold.ttf");
		titleLabel.setTypeface(tf);
		maleRadio.setTypeface(tf);
		femaleRadio.setTypeface(tf);
		pregnantYesRadio.setTypeface(tf);
		pregnantNoRadio.setTypeface(tf);
		stateYesRadio.setTypeface(tf);
		stateNoRadio.setTypeface(tf);
		temporarilyYesRadio.setTypeface(tf);
		temporarilyNoRadio.setTypeface(tf);
		ageField.setTypeface(tf);
		memberTitle.setTypeface(tf);
		// Caps the text in the birth date field at two characters.
		ageField.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(2) });

		/*-----------------reset the member index when it exceeds the total member count------------------------------------------*/
		totalCount = ConnectHealthApi.getPreference(getApplicationContext(), "total");
		// parseInt throws NumberFormatException if the stored value is null or not a number, and
		// onCreate does not catch it. Example: with total 3 and memberIndex 4, the index goes back
		// to 1.
		int totalMembers = Integer.parseInt(totalCount);
		if (memberIndex > totalMembers) {
			memberIndex = 1;
		}
		// The flag is cleared right away so the reset happens once, and
		// ConnectHealthApi.unusedQItems is emptied with it.
		if (FamilyDetailsActivity.memberIndexResetPending == 1) {
			memberIndex = 1;
			FamilyDetailsActivity.memberIndexResetPending = 0;
			ConnectHealthApi.unusedQItems.clear();
		}
		// Each listener is given this activity so it can reach the fields and views above.
		homeIcon.setOnClickListener(new PrimaryApplicantHomeClickListener(this));
		telephoneIcon.setOnClickListener(new PrimaryApplicantContactButtonListener(this));
		ageField.setOnClickListener(new PrimaryApplicantNoOpListener(this));
		ageField.setOnEditorActionListener(new PrimaryApplicantEditorActionListener(this));
		ageField.addTextChangedListener(new PrimaryApplicantAgeWatcher(this));
		maleRadio.setOnClickListener(new PrimaryApplicantMaleListener(this));
		femaleRadio.setOnClickListener(new PrimaryApplicantFemaleListener(this));
		pregnantYesRadio.setOnClickListener(new PregnantYesListener(this));
		pregnantNoRadio.setOnClickListener(new PregnantNoListener(this));
		stateYesRadio.setOnClickListener(new StateResidentYesListener(this));
		stateNoRadio.setOnClickListener(new StateResidentNoListener(this));
		temporarilyYesRadio.setOnClickListener(new TemporarilyYesListener(this));
		temporarilyNoRadio.setOnClickListener(new TemporarilyNoListener(this));
		citizenshipSpinner.setOnItemSelectedListener(new CitizenshipSelectedListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		continueButton.setOnClickListener(new ContinueClickListener(this));
	}

    /**
     * Only dialog id 0 gets a date picker, opened at birthYear/birthMonth/birthDay; any other id
     * returns null.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                // getDatePicker exists from API 11 on. There the latest pickable date is now, so a
                // future birth date cannot be chosen. Older versions get the dialog with no limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    dialog = new DatePickerDialog(this, dateSetListener, birthYear,
                            birthMonth, birthDay);
                    DatePicker picker = ((DatePickerDialog) dialog).getDatePicker();
                    picker.setMaxDate(Calendar.getInstance().getTimeInMillis());
                } else
                    dialog = new DatePickerDialog(this, dateSetListener, birthYear, birthMonth, birthDay);
                break;
        }
        return dialog;
    }

    /**
     * Declared after the other fields but used only when a dialog is created, by which time it is
     * set.
     */
    private final DatePickerDialog.OnDateSetListener dateSetListener = new BirthDateSetListener(this);

	protected void onDestroy() {

		super.onDestroy();
		Log.i("destory", "destory");


	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("onPause", "onPause");
	}

	protected void onResume(){
		super.onResume();

		try {
			// Registers this instance under "primarymain" plus the member number, e.g.
			// "primarymain2". applicantActivities is added to applicantActivityMaps only while that list is empty.
			ConnectHealthApi.applicantActivities
					.put("primarymain" + memberIndex, context);
			if (ConnectHealthApi.applicantActivityMaps.size() == 0) {
				ConnectHealthApi.applicantActivityMaps.add(ConnectHealthApi.applicantActivities);
				Log.i("ApiServices", ConnectHealthApi.applicantActivityMaps.toString());
			} else if (ConnectHealthApi.applicantActivityMaps.size() > 1) {
				Collections.replaceAll(ConnectHealthApi.applicantActivityMaps,
						ConnectHealthApi.applicantActivityMaps.get(0),
						ConnectHealthApi.applicantActivityMaps.get(0));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("i..........................", String.valueOf(memberIndex));
		Log.i("ApiServices.primarymain", context.toString());
		try {
			// Needs a JSON array whose first object holds keys such as "birthDate2" and "gender2"
			// for memberIndex 2. Bad JSON, an empty array or a missing key throws, and the catch
			// skips every remaining restore step.
			String strJSON = ConnectHealthApi.getPreference(context,
					"primary_back_hendle");
			JSONTokener tok = new JSONTokener(strJSON);
			JSONArray jsnArray = new JSONArray(tok);
			Log.i("jsonarray", String.valueOf(jsnArray.length()));
			JSONObject restorejson = jsnArray.getJSONObject(0);
			Log.i("jsonarray", String.valueOf(jsnArray.length()));
			if (skipRestore != 1) {
				// An empty stored birth date leaves whatever the field already shows.
				if (!restorejson.getString("birthDate" + memberIndex).equals(""))
					ageField.setText(restorejson.getString("birthDate"
							+ memberIndex));

				// Gender is restored before the pregnancy answer because the pregnancy answer is read
				// only when gender is "female".
				if (restorejson.getString("gender" + memberIndex).equals(
						"male")) {
					Log.i("male", "male");
					maleRadio.setChecked(true);
					femaleRadio.setChecked(false);
					genderValue = "male";
					pregnantLayout.setVisibility(View.GONE);
					genderFlag = 0;
					pregnancyAnsweredFlag = 0;
				}
				if (restorejson.getString("gender" + memberIndex).equals(
						"female")) {
					Log.i("female", "female");
					maleRadio.setChecked(false);
					femaleRadio.setChecked(true);
					genderValue = "female";
					// pregnantLayout is shown only when a birth date is present and ageOverSixFlag is 1.
					// With an empty birth date, a toast is shown instead.
					if (!ageField.getText().toString().equals("")) {
						if (ageOverSixFlag == 1) {
							pregnantLayout.setVisibility(View.VISIBLE);
							genderFlag = 1;
							pregnantValue = "";
						}
					} else {
						Toast.makeText(context, "Please enter age first",
								Toast.LENGTH_SHORT).show();
					}
				}
				// A "yes" answer hides the temporary-residence question and clears both of its
				// buttons and its flag.
				if (restorejson.getString("stateresident" + memberIndex)
						.equals("yes")) {
					stateYesRadio.setChecked(true);
					stateNoRadio.setChecked(false);
					stateResidentValue = "yes";
					stateResidentFlag = 0;
					temporarilyFlag = 0;
					temporarilyYesRadio.setChecked(false);
					temporarilyNoRadio.setChecked(false);
					temporaryLayout.setVisibility(View.GONE);

				}
				// A "no" answer shows the temporary-residence question; its stored answer is
				// applied further down.
				if (restorejson.getString("stateresident" + memberIndex)
						.equals("no")) {
					stateYesRadio.setChecked(false);
					stateNoRadio.setChecked(true);

					stateResidentValue = "no";
					stateResidentFlag = 1;
					temporaryLayout.setVisibility(View.VISIBLE);

				}
				if (restorejson.getString("gender" + memberIndex).equals(
						"female")) {
					if (restorejson.getString("member" + memberIndex).equals(
							"yes")) {
						pregnantYesRadio.setChecked(true);
						pregnantNoRadio.setChecked(false);
						pregnantValue = "yes";
						pregnancyAnsweredFlag = 1;
					}
					if (restorejson.getString("member" + memberIndex).equals(
							"no")) {
						pregnantYesRadio.setChecked(false);
						pregnantNoRadio.setChecked(true);
						pregnantValue = "no";
						pregnancyAnsweredFlag = 1;
					}
				}
				// The temporary answer is restored only for a "no" residency answer, the only case
				// where its layout is visible.
				if (restorejson.getString("stateresident" + memberIndex)
						.equals("no")) {

					if (restorejson.getString("temporarily" + memberIndex)
							.equals("yes")) {
						temporarilyYesRadio.setChecked(true);
						temporarilyNoRadio.setChecked(false);
						temporarilyValue = "yes";
						temporarilyFlag = 1;
					}
					if (restorejson.getString("temporarily" + memberIndex)
							.equals("no")) {
						temporarilyYesRadio.setChecked(false);
						temporarilyNoRadio.setChecked(true);
						temporarilyValue = "no";
						temporarilyFlag = 1;
					}
				}

				// The three citizenship keys are checked in turn, so if more than one matches, the
				// last selection wins. The adapter must be an ArrayAdapter of strings, or the cast
				// throws and the catch ends the restore.
				if (restorejson.getString("permentcitizenship" + memberIndex)
						.equals("Permanent")) {
					permanentCitizenship = restorejson
							.getString("permentcitizenship" + memberIndex);
					int citizenshipPosition = ((ArrayAdapter<String>) citizenshipSpinner
							.getAdapter())
							.getPosition("US citizen/permanent resident");

					// Setting the item to spinner using position which we get.
					citizenshipSpinner.setSelection(citizenshipPosition);
				}
				if (restorejson.getString("temparary" + memberIndex).equals(
						"Temporary")) {
					temporaryCitizenship = restorejson
							.getString("temparary" + memberIndex);
					int citizenshipPosition = ((ArrayAdapter<String>) citizenshipSpinner
							.getAdapter())
							.getPosition("Temporary citizenship");

					// Setting the item to spinner using position which we get.
					citizenshipSpinner.setSelection(citizenshipPosition);
				}
				if (restorejson.getString("naturalized" + memberIndex).equals(
						"Naturalized")) {
					naturalizedCitizenship = "Naturalized";
					int citizenshipPosition = ((ArrayAdapter<String>) citizenshipSpinner
							.getAdapter())
							.getPosition("Naturalized citizenship");

					// Setting the item to spinner using position which we get.
					citizenshipSpinner.setSelection(citizenshipPosition);
				}
				skipRestore = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when the restore threw, so a skip request lasts for one resume only.
		skipRestore = 0;
		Log.i("i", String.valueOf(memberIndex));
		// Stores memberIndex as a string under "i", and the title reads it back, e.g. "PRIMARY
		// APPLICANT (Member 2)".
		ConnectHealthApi.savePreference(getApplicationContext(), "i", "" + memberIndex);

		memberTitle.setText("PRIMARY APPLICANT (Member "
				+ ConnectHealthApi.getPreference(getApplicationContext(), "i") + ")");
	}
	/**
	 * A touch that no child view consumed hides the keyboard of the focused view; returning true
	 * marks the event as handled.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		View focused = getCurrentFocus();
		if (focused != null) {
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
		return true;

	}



}
