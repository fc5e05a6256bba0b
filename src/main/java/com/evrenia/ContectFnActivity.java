/*
 * Yes/no questionnaire for the member whose index is stored in the "i" preference, with five radio
 * pairs and a monthly premium field. onCreate binds views, one typeface and a first set of
 * listeners. If FamilyDetailsActivity has flagged a pending household total, it also reads the
 * "total" preference into totalCandidates. Each onResume rebinds the radio pairs with a second set
 * of listeners and registers this activity in ConnectHealthApi under a per-member key. Unless
 * restoreFlag is 1, it then restores earlier answers from a saved JSON array. The system back key
 * is ignored, while the on-screen back, continue and home controls keep their own listeners.
 */
package com.evrenia;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ContectFnActivity extends Activity {
	private TextView titleText;
	private TextView headerText;
	/**
	 * Static, so each new instance overwrites these in onCreate and again in onResume.
	 */
	static RadioButton alaskaNativeYesRadio;
	static RadioButton alaskaNativeNoRadio;
	static RadioButton smokerYesRadio;
	static RadioButton smokerNoRadio;
	static RadioButton blindnessYesRadio;
	static RadioButton blindnessNoRadio;
	static RadioButton incarcerationYesRadio;
	static RadioButton incarcerationNoRadio;
	static RadioButton mecQuestionYesRadio;
	static RadioButton mecQuestionNoRadio;
	EditText monthlyPremiumField;
	private LinearLayout premiumLayout;
	/**
	 * Defaults to 1 and changes only when FamilyDetailsActivity.householdTotalPending is 1 at
	 * creation.
	 */
	static int totalCandidates = 1;

	/**
	 * Public and static, so they point at the buttons of whichever instance ran onCreate last.
	 */
	public static Button continueButton;
	public static Button backButton;
	private String totalCandidatesText = "";
	final ContectFnActivity activity = this;

	/**
	 * Each answer is "yes", "no" or empty until chosen; onResume fills them from saved data when
	 * restoring.
	 */
	public String alaskaNativeAnswer = "";
	public String smokerAnswer = "";
	public String blindnessAnswer = "";
	public String extraAnswer = "";
	public String incarcerationAnswer = "";
	String mecQuestionAnswer = "";
	String monthlyPremiumValue = "";

	/**
	 * When 1, the next onResume skips restoring. onResume always sets it back to 0, so one value
	 * of 1 skips exactly one restore.
	 */
	public static int restoreFlag = 0;
	/**
	 * Rebuilt on each resume as "Applicant" plus the "i" preference, e.g. "Applicant2" for member
	 * 2.
	 */
	static String applicantLabel = "";
	Bundle extras;
	/**
	 * Set to 1 when onCreate consumes the pending household total; this class never clears it.
	 */
	public static int familyDetailsLoaded = 0;
	private ImageView telephoneIcon;
	private ImageView homeIcon;

	/**
	 * Returns without calling super, so the system back key never closes this screen.
	 */
	public void onBackPressed() {

		return;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_contect_fn);

		headerText = (TextView) findViewById(R.id.contectfn);
		monthlyPremiumField = (EditText) findViewById(R.id.monthly_premium);

		premiumLayout = (LinearLayout) findViewById(R.id.layout_preium);

		extras = getIntent().getExtras();

		// With the "i" preference "2" the header reads "PRIMARY APPLICANT(Member 2)".
		headerText.setText("PRIMARY APPLICANT(Member "
				+ ConnectHealthApi.getPreference(getApplicationContext(), "i")
				+ ")");

		// One-shot handoff: the total is parsed and the flag cleared, so later instances keep the
		// static totalCandidates instead of re-reading it. parseInt throws NumberFormatException
		// if the stored total is not a whole number.
		if (FamilyDetailsActivity.householdTotalPending == 1) {
			totalCandidatesText = ConnectHealthApi.getPreference(activity,
					"total");

			totalCandidates = Integer.parseInt(totalCandidatesText);
			Log.i("totalcandidate", String.valueOf(totalCandidates));
			familyDetailsLoaded = 1;
			FamilyDetailsActivity.householdTotalPending = 0;

		}

		// Any exception here, for instance if that static button is not set, is printed and
		// ignored so the screen still opens.
		try {

			Log.i("totalcandidate", String.valueOf(totalCandidates));

			PrimaryApplicantMainActivity.continueButton
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.contnue));

		} catch (Exception e) {
			e.printStackTrace();
		}

		// EditorDoneListener receives the keyboard action from the premium field.
		monthlyPremiumField
				.setOnEditorActionListener(new EditorDoneListener(activity));

		homeIcon = (ImageView) findViewById(R.id.homeicon);
		homeIcon.setOnClickListener(new HomeNavigationListener(
				ContectFnActivity.this));

		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon
				.setOnClickListener(new ContectFnContactUsListener(activity));

		// These listeners are replaced in onResume, which always follows onCreate before the
		// screen takes input, so the Resume variants handle clicks while the screen is shown.
		alaskaNativeYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio1);

		alaskaNativeYesRadio.setOnClickListener(new ContectFnAlaskaNativeYesListener(activity));

		alaskaNativeNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio2);
		alaskaNativeNoRadio.setOnClickListener(new ContectFnAlaskaNativeNoListener(activity));

		smokerYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio3);
		smokerYesRadio.setOnClickListener(new ContectFnSmokerYesListener(activity));

		smokerNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio4);
		smokerNoRadio.setOnClickListener(new ContectFnSmokerNoListener(activity));

		blindnessYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio5);
		blindnessYesRadio
				.setOnClickListener(new ContectFnBlindnessYesListener(activity));

		blindnessNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio6);
		blindnessNoRadio.setOnClickListener(new ContectFnBlindnessNoListener(
				activity));

		incarcerationYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio9);

		incarcerationYesRadio
				.setOnClickListener(new ContectFnIncarcerationYesListener(activity));
		incarcerationNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio10);

		incarcerationNoRadio
				.setOnClickListener(new ContectFnIncarcerationNoListener(activity));

		mecQuestionYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio11);

		mecQuestionYesRadio
				.setOnClickListener(new ContectFnMecYesListener(activity));
		mecQuestionNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio12);

		mecQuestionNoRadio.setOnClickListener(new ContectFnMecNoListener(
				activity));

		titleText = (TextView) findViewById(R.id.contect1);

		// One asset typeface is shared by the title and all ten radio buttons; the header keeps
		// its layout font.
		Typeface captionFont = Typeface.createFromAsset(getAssets(),
				"fonts/pt_sans_caption_bold.ttf");

		titleText.setTypeface(captionFont);

		alaskaNativeYesRadio.setTypeface(captionFont);
		alaskaNativeNoRadio.setTypeface(captionFont);
		smokerYesRadio.setTypeface(captionFont);
		smokerNoRadio.setTypeface(captionFont);
		blindnessYesRadio.setTypeface(captionFont);
		blindnessNoRadio.setTypeface(captionFont);
		incarcerationYesRadio.setTypeface(captionFont);
		incarcerationNoRadio.setTypeface(captionFont);
		mecQuestionYesRadio.setTypeface(captionFont);
		mecQuestionNoRadio.setTypeface(captionFont);

		backButton = (Button) findViewById(R.id.back_one);
		// The on-screen back button has its own listener, separate from the ignored system back
		// key.
		backButton.setOnClickListener(new ContectFnBackListener(activity));

		continueButton = (Button) findViewById(R.id.contnue);
		continueButton
				.setOnClickListener(new ContectFnForwardListener(activity));
	}

	protected void onResume() {
		super.onResume();
		applicantLabel = "Applicant"
				+ ConnectHealthApi.getPreference(getApplicationContext(), "i");
		// Looks each radio up again and attaches the Resume listeners, replacing those from
		// onCreate each time the screen returns to the foreground.
		alaskaNativeYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio1);

		alaskaNativeYesRadio.setOnClickListener(new ContectFnAlaskaNativeYesResumeListener(activity));

		alaskaNativeNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio2);
		alaskaNativeNoRadio.setOnClickListener(new ContectFnAlaskaNativeNoResumeListener(activity));

		smokerYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio3);
		smokerYesRadio.setOnClickListener(new ContectFnSmokerYesResumeListener(activity));

		smokerNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio4);
		smokerNoRadio.setOnClickListener(new ContectFnSmokerNoResumeListener(activity));

		blindnessYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio5);
		blindnessYesRadio
				.setOnClickListener(new ContectFnBlindnessYesResumeListener(activity));

		blindnessNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio6);
		blindnessNoRadio
				.setOnClickListener(new ContectFnBlindnessNoResumeListener(activity));

		incarcerationYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio9);
		incarcerationYesRadio
				.setOnClickListener(new ContectFnIncarcerationYesResumeListener(activity));

		incarcerationNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio10);

		incarcerationNoRadio
				.setOnClickListener(new ContectFnIncarcerationNoResumeListener(activity));

		mecQuestionYesRadio = (RadioButton) findViewById(R.id.contect_fn_radio11);

		mecQuestionYesRadio
				.setOnClickListener(new ContectFnMecYesResumeListener(activity));

		mecQuestionNoRadio = (RadioButton) findViewById(R.id.contect_fn_radio12);

		mecQuestionNoRadio.setOnClickListener(new ContectFnMecNoResumeListener(
				activity));

		try {

			// Stores this instance under "contecfn" plus the member index, e.g. "contecfn2".
			// parseInt runs first, so a non-numeric "i" skips registration through the catch
			// below.
			ConnectHealthApi.contactActivities.put(
					("contecfn" + Integer.parseInt(ConnectHealthApi
							.getPreference(activity, "i"))), activity);
			// The map is added to the list only while the list is empty, so from here it is added
			// at most once.
			if (ConnectHealthApi.contactActivityMaps.size() == 0) {
				ConnectHealthApi.contactActivityMaps.add(ConnectHealthApi.contactActivities);
				Log.i("ApiServices", ConnectHealthApi.contactActivityMaps.toString());

			}

			else if (ConnectHealthApi.contactActivityMaps.size() > 1)
				Collections
						.replaceAll(
								ConnectHealthApi.contactActivityMaps,
								ConnectHealthApi.contactActivityMaps
										.get(Integer
												.parseInt(ConnectHealthApi
														.getPreference(
																activity, "i"))),
								ConnectHealthApi.contactActivityMaps
										.get(Integer
												.parseInt(ConnectHealthApi
														.getPreference(
																activity, "i"))));

			}catch (Exception e) {
			e.printStackTrace();
		}

		try {

			Log.i("contectdetailbutton", ConnectHealthApi.tempItems.toString());

			// Restores answers unless restoreFlag is 1. Saved answers are a JSON array string
			// under "Contect_fn_back_hendle"; only its first object is read, with each key
			// suffixed by the member index, e.g. "smoker2" for member 2.
			if (restoreFlag != 1) {

				String savedAnswers = ConnectHealthApi.getPreference(activity,
						"Contect_fn_back_hendle");
				JSONTokener jsonTok = new JSONTokener(savedAnswers);
				JSONArray array = new JSONArray(jsonTok);

				Log.i("jsonarray", String.valueOf(array.length()));
				// A parse failure, an empty array or a missing key jumps to the empty catch below.
				// Answers restored before the failure stay set, and later ones keep their current
				// values.
				JSONObject obj = array.getJSONObject(0);
				Log.i("jsonarray", String.valueOf(array.length()));

				// Each question is tested once for "yes" and once for "no"; any other stored value
				// leaves both radios and the answer field unchanged.
				if (obj.getString(
						"usbefore"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity, "i")))
						.equals("yes")) {
					alaskaNativeYesRadio.setChecked(true);
					alaskaNativeNoRadio.setChecked(false);
					alaskaNativeAnswer = "yes";
				}
				if (obj.getString(
						"usbefore"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity, "i")))
						.equals("no")) {
					alaskaNativeYesRadio.setChecked(false);
					alaskaNativeNoRadio.setChecked(true);
					alaskaNativeAnswer = "no";

				}
				if (obj.getString(
						"Mec_question"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity,
												"i"))).equals(
						"yes")) {
					mecQuestionYesRadio.setChecked(true);
					mecQuestionNoRadio.setChecked(false);
					mecQuestionAnswer = "yes";
					Log.i("set", mecQuestionAnswer);

				}
				// A "no" also sets monthlyPremiumValue to "0"; a non-empty saved premium read
				// further down replaces that "0".
				if (obj.getString(
						"Mec_question"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity,
												"i"))).equals("no")) {

					mecQuestionNoRadio.setChecked(true);

					mecQuestionYesRadio.setChecked(false);
					mecQuestionAnswer = "no";
					monthlyPremiumValue = "0";
					Log.i("set", mecQuestionAnswer);
				}
				if (obj.getString(
						"smoker"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity, "i")))
						.equals("yes")) {
					smokerYesRadio.setChecked(true);
					smokerNoRadio.setChecked(false);
					smokerAnswer = "yes";
				}
				if (obj.getString(
						"smoker"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity, "i")))
						.equals("no")) {
					smokerYesRadio.setChecked(false);
					smokerNoRadio.setChecked(true);
					smokerAnswer = "no";
				}
				if (obj.getString(
						"Blindness"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity, "i")))
						.equals("yes")) {
					blindnessYesRadio.setChecked(true);
					blindnessNoRadio.setChecked(false);
					blindnessAnswer = "yes";
				}
				if (obj.getString(
						"Blindness"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity, "i")))
						.equals("no")) {
					blindnessYesRadio.setChecked(false);
					blindnessNoRadio.setChecked(true);
					blindnessAnswer = "no";
				}
				if (obj.getString(
						"incareration"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity, "i")))
						.equals("yes")) {
					incarcerationYesRadio.setChecked(true);
					incarcerationNoRadio.setChecked(false);
					incarcerationAnswer = "yes";
				}
				if (obj.getString(
						"incareration"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity, "i")))
						.equals("no")) {
					incarcerationNoRadio.setChecked(true);
					incarcerationYesRadio.setChecked(false);
					incarcerationAnswer = "no";
				}

				// An empty saved premium leaves both the field text and monthlyPremiumValue
				// untouched.
				if (!(obj.getString(
						"monthly_premium"
								+ Integer.parseInt(ConnectHealthApi
										.getPreference(activity, "i")))
						.equals(""))) {
					monthlyPremiumField.setText(obj.getString(
							"monthly_premium"
									+ Integer.parseInt(ConnectHealthApi
											.getPreference(activity, "i")))
							.toString());
					monthlyPremiumValue = obj
							.getString(
									"monthly_premium"
											+ Integer
													.parseInt(ConnectHealthApi
															.getPreference(
																	activity,
																	"i")))
							.toString();
				}

				restoreFlag = 0;

			}

		} catch (Exception e) {
		}

		// Cleared here as well, so a skipped or failed restore still leaves the flag at 0 for the
		// next resume.
		restoreFlag = 0;
	}

	/**
	 * Consumes every touch by returning true after hiding the keyboard from any focused view.
	 */
	public boolean onTouchEvent(MotionEvent motion) {

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// No view may hold the focus on this screen
		if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		return true;
	}

}
