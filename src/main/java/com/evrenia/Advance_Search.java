/*
 * Collects advanced provider-search filters from six spinners. onCreate binds the spinners, the
 * search button and the home and phone icons to listener objects. loadSpecialtyOptions sends a
 * general category to the "get_splst_lng_aff" endpoint with a response handler. populateSpinners
 * turns a response holding hospital, language and taxonomy arrays into deduplicated, sorted
 * spinner choices. The parsed lists are static, so they outlive the activity and are replaced on
 * each populate call.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import com.loopj.android.http.RequestParams;

import com.evrenia.api.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class Advance_Search extends Activity {
	private Spinner generalCategorySpinner;
	private Spinner sexSpinner;
	private Spinner acceptingPatientsSpinner;
	private Button searchButton;
	private ImageView phoneIcon;

	Spinner specialtySpinner;
	Spinner languageSpinner;
	Spinner affiliationSpinner;

	private ImageView homeIcon;

	/**
	 * Filter values; all start empty.
	 */
	String generalCategory = "";
	String providerSpecialty = "";
	String sex = "";
	String secondaryLanguage = "";
	String hospitalAffiliation = "";
	String acceptingNewPatients = "";

	/**
	 * Declared before session so it is already assigned when session's initializer passes it to
	 * ConnectHealthApi, because field initializers run in declaration order.
	 */
	final Advance_Search self = this;
	ProgressDialog progressDialog;
	/**
	 * Raw lists that are null before the first populateSpinners call and replaced by new ones on
	 * every call.
	 */
	public static ArrayList taxonomyTypes = null;
	public static ArrayList languages = null;
	public static ArrayList hospitals = null;
	
	public final ConnectHealthApi session = new ConnectHealthApi (self);

	static void showAlert(Advance_Search search, String message) {
		// The dialog is built on the given activity, and its single OK button is handled by
		// AdvanceSearchExitDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(search.self);
		builder.setTitle("PlanFinder");
		builder.setMessage(message);
		builder.setPositiveButton("OK", new AdvanceSearchExitDialogListener(search));
		builder.create().show();
	}

	/** Fills the hospital, language and specialty spinners from the response */
	static void populateSpinners(Advance_Search search, JSONObject response) {
		// Fresh lists are assigned before parsing. A failure part-way leaves the static fields
		// holding empty or partial lists while the spinners keep their earlier adapters.
		hospitals = new ArrayList();
		taxonomyTypes = new ArrayList();
		languages = new ArrayList();
		try {
			Log.i("json3", "json3");
			// The keys must match the response exactly, including "langauge". getJSONArray throws
			// on a missing key, which ends the whole method in the catch.
			JSONArray hospitalArray = response.getJSONArray("hospital");
			JSONArray languageArray = response.getJSONArray("langauge");
			Log.i("json4", languageArray.toString());
			JSONArray taxonomyArray = response.getJSONArray("taxo");
			Log.i("json5", taxonomyArray.toString());
			if (hospitalArray != null) {
				hospitals.clear();
				for (int index = 0; index < hospitalArray.length(); index++) {
					JSONObject json = hospitalArray.getJSONObject(index);
					hospitals.add(json.getString("Hospital_Name"));
					Log.i("list", hospitals.toString());
				}
			}
			if (languageArray != null) {
				languages.clear();
				for (int index = 0; index < languageArray.length(); index++) {
					JSONObject json = languageArray.getJSONObject(index);
					languages.add(json.getString("Language_Name"));
				}
				Log.i("list", languages.toString());
			}
			if (taxonomyArray != null) {
				taxonomyTypes.clear();
				for (int index = 0; index < taxonomyArray.length(); index++) {
					JSONObject json = taxonomyArray.getJSONObject(index);
					taxonomyTypes.add(json.getString("Taxonomy_Type"));
				}
				Log.i("list", taxonomyTypes.toString());
			}

			// Remove duplicates from each list
			HashSet unique = new HashSet();
			// Passing through a HashSet collapses duplicates but loses the order, so the lists are
			// sorted afterwards. Example: hospitals "B", "A", "B" become "A", "B", then "No
			// Preference", "A", "B" once the placeholder is added.
			unique.addAll(hospitals);
			hospitals.clear();
			hospitals.addAll(unique);
			unique.clear();
			unique.addAll(languages);
			languages.clear();
			languages.addAll(unique);
			unique.clear();
			unique.addAll(taxonomyTypes);
			taxonomyTypes.clear();
			taxonomyTypes.addAll(unique);
			unique.clear();
			Collections.sort(hospitals);
			Collections.sort(languages);
			Collections.sort(taxonomyTypes);
			// The placeholder is inserted after sorting so it stays at position 0, the first
			// spinner choice.
			hospitals.add(0, "No Preference");
			languages.add(0, "No Preference");
			taxonomyTypes.add(0, "No Preference");

			ArrayAdapter<String> hospitalAdapter = new ArrayAdapter<String>(search.self,
					android.R.layout.simple_spinner_item, hospitals);
			hospitalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Hospitals feed the affiliation spinner, languages the secondary language spinner and
			// taxonomy types the provider specialty spinner.
			search.affiliationSpinner.setAdapter(hospitalAdapter);
			ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(search.self,
					android.R.layout.simple_spinner_item, languages);
			languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			search.languageSpinner.setAdapter(languageAdapter);
			ArrayAdapter<String> taxonomyAdapter = new ArrayAdapter<String>(search.self,
					android.R.layout.simple_spinner_item, taxonomyTypes);
			taxonomyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			search.specialtySpinner.setAdapter(taxonomyAdapter);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** Requests specialties, languages and affiliations for a general category */
	static void loadSpecialtyOptions(Advance_Search search, String category) {
		try {
			// The category is sent as "gen_cat", and the reply goes to a
			// SpecialtyOptionsResponseHandler built around this activity.
			RequestParams params = new RequestParams();
			params.put("gen_cat", category);
			Log.i("RequestParams", params.toString());
			ApiClient.getFromApi("get_splst_lng_aff", params,
					new SpecialtyOptionsResponseHandler(search));
		} catch (Exception ex) {
			// request is skipped on failure
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_advance__search);

		generalCategorySpinner = (Spinner) findViewById(R.id.General_Categories);
		specialtySpinner = (Spinner) findViewById(R.id.Provider_Specialties);
		sexSpinner = (Spinner) findViewById(R.id.Sex);
		languageSpinner = (Spinner) findViewById(R.id.Secondary_Language);
		affiliationSpinner = (Spinner) findViewById(R.id.Hostipal_Affiliation);
		acceptingPatientsSpinner = (Spinner) findViewById(R.id.Accepting_New_Patients);
		searchButton = (Button) findViewById(R.id.provider_advence_search);
		phoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		homeIcon.setOnClickListener(new AdvanceSearchHomeListener(this));
		phoneIcon.setOnClickListener(new AdvanceSearchContactListener(this));

		searchButton.setOnClickListener(new AdvanceSearchClickListener(this));

		/** Listening to general category spinner item select event */
		generalCategorySpinner.setOnItemSelectedListener(new AdvanceSearchCategoryListener(this));

		/** Listening to provider specialty spinner item select event */
		specialtySpinner
				.setOnItemSelectedListener(new AdvanceSearchSpecialtyListener(this));
		/** Listening gender spinner item select event */
		sexSpinner
				.setOnItemSelectedListener(new AdvanceSearchSexListener(this));

		/** Listening language spinner item select event */
		languageSpinner
				.setOnItemSelectedListener(new AdvanceSearchLanguageListener(this));

		/** Listening to hospital affiliation spinner item select event */
		affiliationSpinner
				.setOnItemSelectedListener(new AdvanceSearchAffiliationListener(this));

		/** Listening to accept new patients spinner item select event */
		acceptingPatientsSpinner
				.setOnItemSelectedListener(new AdvanceSearchNewPatientsListener(this));


	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // Hides the soft keyboard for the focused view; returning true consumes the touch.
	    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    View focus = getCurrentFocus();
	    if (focus != null) {
	        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	    }
	    return true;
	}

}
