/*
 * Loads a provider list from the server into brokerList, picking one of three searches in
 * onCreate. If the save_flag_provider preference is "1" it sends normal_search; else, if
 * advance_search_flag is "1", it sends advance_search. Both build a JSON string from intent
 * extras. Otherwise the "provider" extra picks the title and starts ProviderSearchTask.
 * showDoctors turns a JSON array of providers into the static doctorList and binds three of its
 * fields to the list rows.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.evrenia.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FindDoctorActivity extends Activity {
	/**
	 * Alias of this used as the Context for dialogs, toasts and the helper built on the next line
	 * during field initialisation.
	 */
	final FindDoctorActivity self = this;

	public final ConnectHealthApi helper = new ConnectHealthApi(self);

	private ImageView homeIcon;
	private ImageView telephoneIcon;
	ProgressDialog progressDialog;
	private TextView titleText;
	public static ArrayList pendingList = new ArrayList();
	/**
	 * Public and static, and replaced on every showDoctors call, so code reading it sees only the
	 * latest results.
	 */
	public static ArrayList doctorList;
	ListView brokerList;

	static void showMessage(FindDoctorActivity activity, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
		builder.setTitle("C4HCO");
		builder.setMessage(msg);
		// The OK button is wired to FindDoctorExitListener, which receives this activity.
		builder.setPositiveButton("OK", new FindDoctorExitListener(activity));
		builder.show();
	}

	// fills the list with the providers returned by the server
	static void showDoctors(FindDoctorActivity activity, JSONArray doctors) {
		int index = 0;
		// A new list on each call. A null array leaves it empty, and the adapter set below then
		// clears any earlier rows.
		FindDoctorActivity.doctorList = new ArrayList();
		try {
			Log.i("json3", "json3");
			if (doctors != null) {
				FindDoctorActivity.doctorList.clear();
				for (; index < doctors.length(); index++) {
					JSONObject doctor = doctors.getJSONObject(index);
					Log.i("json4", "json4");
					HashMap map = new HashMap();
					// Each doctor must carry all twelve keys. If one is missing, getString throws,
					// the silent catch below skips setAdapter, and earlier results stay on screen.
					map.put("provider_key", doctor.getString("provider_key"));
					map.put("name", doctor.getString("name"));
					map.put("City", doctor.getString("City"));
					map.put("address", doctor.getString("address"));
					map.put("zipcode", doctor.getString("zipcode"));
					map.put("Phone_1", doctor.getString("Phone_1"));
					map.put("Phone_2", doctor.getString("Phone_2"));
					map.put("Phone_3", doctor.getString("Phone_3"));
					map.put("state", doctor.getString("state"));
					map.put("Fax_1", doctor.getString("Fax_1"));
					map.put("Fax_2", doctor.getString("Fax_2"));
					map.put("Fax_3", doctor.getString("Fax_3"));
					FindDoctorActivity.doctorList.add(map);
				}
				Log.i("list", FindDoctorActivity.doctorList.toString());
			}
			// Only name, address and zipcode are shown, bound in that order to triptime1,
			// typeoftraffic2 and typeoftraffic3; the other keys stay only in the maps.
			SimpleAdapter adapter = new SimpleAdapter(activity.self, FindDoctorActivity.doctorList,
					R.layout.find_doctor,
					new String[] { "name", "address", "zipcode" },
					new int[] { R.id.triptime1, R.id.typeoftraffic2,
							R.id.typeoftraffic3 });
			// Needs brokerList to be assigned, which happens at the end of onCreate.
			activity.brokerList.setAdapter(adapter);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_find_doctor);

		Log.d("finddoctor", "finddoctor");

		titleText = (TextView) findViewById(R.id.find1);
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/pt_sans_caption_bold.ttf");
		titleText.setTypeface(typeFace);

		// The flags are checked in order, so if both are "1" the normal search wins.
		String normalSearchFlag = ConnectHealthApi.getPreference(self,
				"save_flag_provider");
		if (normalSearchFlag.equals("1")) {
			titleText.setText("PROVIDER LIST");
			if (helper.isNetworkAvailable(getApplicationContext())) {
				

				String first_name = getIntent().getStringExtra("fname");
				String last_name = getIntent().getStringExtra("lname");
				String zipcode = getIntent().getStringExtra("zipcode");
				String radius = getIntent().getStringExtra("radius");
				String hospitalName = getIntent().getStringExtra("hname");
				try {
					JSONObject normalSearch = new JSONObject();
					// JSONObject.put with a null value removes the key, so any extra absent from
					// the intent is left out; with no "hname" extra, the JSON has no hname key.
					normalSearch.put("fname", first_name);
					normalSearch.put("lname", last_name);
					normalSearch.put("zipcode", zipcode);
					normalSearch.put("radius", radius);
					normalSearch.put("hname", hospitalName);
					Log.i("trip json", normalSearch.toString());

					RequestParams requestParams = new RequestParams();
					// The whole object travels as one string parameter named "search"; the
					// advanced branch uses "advance" instead.
					requestParams.put("search", normalSearch.toString());
					Log.i("RequestParams", requestParams.toString());
					ApiClient.getFromApi("normal_search",
							requestParams,
							new NormalSearchResultsHandler(this));

				} catch (Exception e) {
				}

			} else {
				Toast.makeText(self, "network not available",
						Toast.LENGTH_SHORT).show();
			}

		} else if (ConnectHealthApi.getPreference(self, "advance_search_flag")
				.equals("1")) {
			titleText.setText("PROVIDER LIST");
			if (helper.isNetworkAvailable(getApplicationContext())) {
				

				String first_name = getIntent().getStringExtra("fname");
				String last_name = getIntent().getStringExtra("lname");
				String zipcode = getIntent().getStringExtra("zipcode");
				String radius = getIntent().getStringExtra("radius");
				String hospitalName = getIntent().getStringExtra("hname");
				String new_patient = getIntent().getStringExtra(
						"Accepting_New_Patients");
				String hosp_aff = getIntent().getStringExtra(
						"Hostipal_Affiliation");
				String lang = getIntent().getStringExtra("Secondary_Language");
				String gender = getIntent().getStringExtra("Sex");
				String providerSpecialty = getIntent().getStringExtra(
						"Provider_Specialties");
				String providerCategory = getIntent().getStringExtra(
						"General_Categories");

				try {
					JSONObject advanceSearch = new JSONObject();
					advanceSearch.put("fname", first_name);
					advanceSearch.put("lname", last_name);
					advanceSearch.put("zipcode", zipcode);
					advanceSearch.put("radius", radius);
					advanceSearch.put("hname", hospitalName);
					// Intent extra names differ from the JSON keys sent. For example,
					// Accepting_New_Patients becomes new_patient and Hostipal_Affiliation becomes
					// hosp_aff, spelled exactly as written.
					advanceSearch.put("new_patient", new_patient);
					advanceSearch.put("hosp_aff", hosp_aff);
					advanceSearch.put("lang", lang);
					advanceSearch.put("sex", gender);
					advanceSearch.put("provider_spec", providerSpecialty);
					advanceSearch.put("general_categories", providerCategory);

					Log.i("trip json", advanceSearch.toString());
					Log.i("RequestParams", advanceSearch.toString());
					RequestParams requestParams = new RequestParams();
					requestParams.put("advance", advanceSearch.toString());

					Log.i("RequestParams", requestParams.toString());
					ApiClient.getFromApi("advance_search",
							requestParams,
							new AdvanceSearchResultsHandler(this));

				} catch (Exception e) {

				}

			} else {
				Toast.makeText(self, "network not available",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Log.e("findDoctors", getIntent().getStringExtra("provider"));
			// Only these two exact strings are recognised; any other provider value keeps the
			// layout's title and starts no search.
			if (getIntent().getStringExtra("provider")
					.equals("Certified Health Insurance Agent")) {
				titleText.setText("AGENT LIST");
				if (helper.isNetworkAvailable(self)) {
					// Both branches start the same ProviderSearchTask; only the title differs.
					new ProviderSearchTask(this).execute();
					Log.i("error", "error");
				} else {
					Toast.makeText(self, "network not available",
							Toast.LENGTH_SHORT).show();
				}
			} else if (getIntent().getStringExtra("provider")
					.equals("Certified Assistance Site")) {
				titleText.setText("ASSISTANCE SITE");
				if (helper.isNetworkAvailable(self)) {
					new ProviderSearchTask(this).execute();
					Log.i("error", "error");
				} else {
					Toast.makeText(self, "network not available",
							Toast.LENGTH_SHORT).show();
				}
			}
		}

		// Module for back
		homeIcon = (ImageView) findViewById(R.id.homeicon);

		homeIcon.setOnClickListener(new FindDoctorHomeClickListener(this));

		// Module for Contact
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);

		telephoneIcon
				.setOnClickListener(new FindDoctorContactClickListener(this));

		// Looked up after the searches are started; item taps go to FindDoctorItemClickListener.
		brokerList = (ListView) findViewById(R.id.brokerlist);

		brokerList.setOnItemClickListener(new FindDoctorItemClickListener(this));

	}

}
