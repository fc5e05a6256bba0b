/*
 * Shows one health plan's header (name, rate, logo), its deductible and out-of-pocket costs, and a
 * set of benefit tab lists. onCreate picks where the plan comes from. With an "id" extra it reads
 * that row from ConnectHealthApi.modRateItems or udidRates, chosen by preference flags. Without
 * one it reads intent extras. It then stores the name, cost and id in static fields and
 * preferences and requests "get_deduct" through loadDeductibles. showPlanDetails turns a response
 * of that shape into the cost texts and refills the static tab lists. Every tap on this screen
 * goes to a separate listener class that receives this activity.
 */
package com.evrenia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import com.evrenia.api.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The static fields belong to the class, not to one screen instance. They keep their values after
 * the activity is destroyed and are overwritten on the next load.
 */
public class Plan_Detail extends Activity {
	/**
	 * Set by every loading branch of onCreate and mirrored in the "plan_id" preference. If no
	 * branch runs, it keeps whatever an earlier visit left.
	 */
	public static String selectedPlanId;
	static String selectedPlanName = "";
	static String selectedPlanCost = "";
	/**
	 * Each tab list is cleared and refilled by showPlanDetails from the key of the same name in
	 * the response's "tabs" object. For example, additionalTabs comes from "Additional" and
	 * highTabs from "High".
	 */
	public static ArrayList<String> additionalTabs = new ArrayList<>();
	public static ArrayList<String> testingTabs = new ArrayList<>();
	public static ArrayList<String> majorTabs = new ArrayList<>();
	public static ArrayList<String> maternityTabs = new ArrayList<>();
	public static ArrayList<String> dentalTabs = new ArrayList<>();
	public static ArrayList<String> medicalTabs = new ArrayList<>();
	public static ArrayList<String> emergencyTabs = new ArrayList<>();
	public static ArrayList<String> prescriptionTabs = new ArrayList<>();
	public static ArrayList<String> habilitativeTabs = new ArrayList<>();
	public static ArrayList<String> homeTabs = new ArrayList<>();
	public static ArrayList<String> facilitiesTabs = new ArrayList<>();
	public static ArrayList<String> mentalTabs = new ArrayList<>();
	public static ArrayList<String> providerTabs = new ArrayList<>();
	public static ArrayList<String> highTabs = new ArrayList<>();
	private ImageView telephoneIcon;
	private ImageView homeIcon;
	/**
	 * -1 is the default when the intent carries no "id" extra, and it selects the intent-extras
	 * path in onCreate.
	 */
	private int planIndex = -1;
	TextView deductiblePersonValue;
	TextView deductibleFamilyValue;
	TextView costsPersonValue;
	TextView costsFamilyValue;
	Bitmap planLogo = null;
	final Plan_Detail activity = this;
	/**
	 * Built at field initialisation with this activity. onCreate uses it only for the network
	 * check before each request.
	 */
	final ConnectHealthApi api = new ConnectHealthApi(activity);
	/**
	 * These four strings are set by showPlanDetails. Unlike the on-screen values, they carry no "
	 * / Person" or " / Family" suffix and no "Not Applicable" substitution.
	 */
	String deductiblePersonText;
	String deductibleFamilyText;
	String costPersonText;
	String costFamilyText;
	ImageView planImage;
	TextView planNameView;
	TextView planCostView;
	/**
	 * Filled in onCreate from Settings.Secure.ANDROID_ID and logged.
	 */
	public String androidId = "";

	ProgressDialog progressDialog;
	LinearLayout deductibleVarianceLayout;
	LinearLayout benefitsVarianceLayout;
	LinearLayout summaryLayout;
	LinearLayout benefitDataLayout;
	LinearLayout maxVarianceLayout;
	LinearLayout majorServicesLayout;
	LinearLayout medicalDevicesLayout;
	LinearLayout emergencyLayout;
	LinearLayout prescriptionLayout;
	LinearLayout habilitativeLayout;
	LinearLayout homeCareLayout;
	LinearLayout facilitiesLayout;
	LinearLayout mentalHealthLayout;
	LinearLayout officeVisitLayout;
	LinearLayout dentalVisionLayout;
	/**
	 * Hidden in onResume once the "PlanSaved" preference is "1".
	 */
	Button saveButton;
	private Button shareButton;
	/**
	 * These dialog views are reassigned each time showShareDialog runs, so they always point into
	 * the most recently built dialog.
	 */
	RadioButton youRadio;
	RadioButton friendRadio;
	EditText mailEdit;
	EditText friendNameEdit;
	private Button searchDrugButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content, so
		// this call must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_plan__detail);
		planImage = (ImageView) findViewById(R.id.select_plan_image);
		planNameView = (TextView) findViewById(R.id.select_plan_name);
		planCostView = (TextView) findViewById(R.id.select_plan_cost);

		deductibleVarianceLayout = (LinearLayout) findViewById(R.id.layout_plan_benfits);
		benefitsVarianceLayout = (LinearLayout) findViewById(R.id.layout_plan_brochure);
		benefitDataLayout = (LinearLayout) findViewById(R.id.plan_Benefits);
		maxVarianceLayout = (LinearLayout) findViewById(R.id.plan_Max_Variance);
		summaryLayout = (LinearLayout) findViewById(R.id.plan_summary);
		majorServicesLayout = (LinearLayout) findViewById(R.id.plan_summary1);
		medicalDevicesLayout = (LinearLayout) findViewById(R.id.plan_summary2);
		emergencyLayout = (LinearLayout) findViewById(R.id.plan_summary3);
		prescriptionLayout = (LinearLayout) findViewById(R.id.plan_summary4);
		habilitativeLayout = (LinearLayout) findViewById(R.id.plan_summary5);
		homeCareLayout = (LinearLayout) findViewById(R.id.plan_summary6);
		facilitiesLayout = (LinearLayout) findViewById(R.id.plan_summary7);
		mentalHealthLayout = (LinearLayout) findViewById(R.id.plan_summary8);
		officeVisitLayout = (LinearLayout) findViewById(R.id.plan_summary9);
		dentalVisionLayout = (LinearLayout) findViewById(R.id.plan_summary10);

		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		deductiblePersonValue = (TextView) findViewById(R.id.Deductible_person_Value);
		deductibleFamilyValue = (TextView) findViewById(R.id.Deductible_family_Value);
		costsPersonValue = (TextView) findViewById(R.id.costs_person_value);
		costsFamilyValue = (TextView) findViewById(R.id.costs_family_value);
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		saveButton = (Button) findViewById(R.id.save);
		shareButton = (Button) findViewById(R.id.share);
		searchDrugButton = (Button) findViewById(R.id.Search_Drug);

		androidId = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		Log.i("uuid", androidId);
		searchDrugButton
				.setOnClickListener(new PlanDetailDrugListClickListener(this));
		telephoneIcon
				.setOnClickListener(new PlanDetailContactDialogClickListener(
						this));
		// A row index into whichever rate list the preference flags select below.
		planIndex = getIntent().getIntExtra("id", -1);
		try {
			if (planIndex != -1) {
				try {
					// "Aptc_flag" is checked first, so modRateItems wins when both flags are "1".
					// If neither flag is "1", no header is filled and no request is sent, though
					// the click listeners are still attached.
					if (ConnectHealthApi.getPreference(activity, "Aptc_flag").equals("1")) {
						// Each field is read from the same map row. For example, row planIndex
						// gives "plan_name" for the title and "rate" for the cost line. "plan_id"
						// feeds both the request and the "plan_id" preference, and "logo_url"
						// loads the image.
						ImageLoader imageLoader = new ImageLoader(activity);
						planNameView
								.setText(ConnectHealthApi.modRateItems
										 .get(planIndex)
										.get("plan_name"));
						selectedPlanName = ConnectHealthApi.modRateItems.get(
								planIndex).get("plan_name");
						ConnectHealthApi.savePreference(activity, "plan_name", selectedPlanName);
						selectedPlanCost = ConnectHealthApi.modRateItems.get(
								planIndex).get("rate");
						ConnectHealthApi.savePreference(activity, "plan_cost", selectedPlanCost);
						planCostView.setText(ConnectHealthApi.modRateItems
								.get(planIndex).get("rate"));
						selectedPlanId = ConnectHealthApi.modRateItems.get(
								planIndex).get("plan_id");
						ConnectHealthApi.savePreference(activity, "plan_id", selectedPlanId);
						imageLoader.displayImage(ConnectHealthApi.modRateItems.get(
								planIndex).get("logo_url"), planImage);
						// The deductible request is only sent when a network is available;
						// otherwise the cost views keep their layout text and a short toast is
						// shown.
						if (api.isNetworkAvailable(getApplicationContext())) {
							loadDeductibles(
									selectedPlanId,
									ConnectHealthApi.getPreference(activity,
											"csr_percentage_value"),
									ConnectHealthApi.getPreference(activity,
											"csr_alaska_native_status"));
						} else {
							Toast.makeText(activity,
									"network not available", Toast.LENGTH_SHORT).show();
						}
					} else if (ConnectHealthApi.getPreference(activity, "_flag_plan_hendle")
							.equals("1")) {
						// This branch does the same steps as the one above, but reads from
						// ConnectHealthApi.udidRates.
						ImageLoader imageLoader = new ImageLoader(activity);
						planNameView
								.setText(ConnectHealthApi.udidRates.get(planIndex)
										.get("plan_name"));
						selectedPlanName = ConnectHealthApi.udidRates.get(
								planIndex).get("plan_name");
						ConnectHealthApi.savePreference(activity, "plan_name", selectedPlanName);
						selectedPlanCost = ConnectHealthApi.udidRates.get(
								planIndex).get("rate");
						ConnectHealthApi.savePreference(activity, "plan_cost", selectedPlanCost);
						planCostView.setText(ConnectHealthApi.udidRates.get(
								planIndex).get("rate"));
						selectedPlanId = ConnectHealthApi.udidRates.get(planIndex)
								.get("plan_id");
						ConnectHealthApi.savePreference(activity, "plan_id", selectedPlanId);
						imageLoader.displayImage(ConnectHealthApi.udidRates.get(
								planIndex).get("logo_url"), planImage);
						if (api.isNetworkAvailable(getApplicationContext())) {
							loadDeductibles(
									selectedPlanId,
									ConnectHealthApi.getPreference(activity,
											"csr_percentage_value"),
									ConnectHealthApi.getPreference(activity,
											"csr_alaska_native_status"));
						} else {
							Toast.makeText(activity,
									"network not available", Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception ex) {
					// Any failure while reading the row is logged, and onCreate still goes on to
					// attach the click listeners.
					ex.printStackTrace();
					ConnectHealthApi.appendLog(ex.toString());

				}
			} else {
				// Without an index, the plan comes from the intent extras "Plan_name", "rate",
				// "plan_id" and "Image_url", but only when "_save_plan_flag" is "1".
				if (ConnectHealthApi.getPreference(activity, "_save_plan_flag").equals("1")) {
					ImageLoader imageLoader = new ImageLoader(
							activity);
					planNameView.setText(getIntent().getStringExtra(
							"Plan_name"));
					selectedPlanName = getIntent().getStringExtra("Plan_name");
					ConnectHealthApi.savePreference(activity, "plan_name", selectedPlanName);
					selectedPlanCost = getIntent().getStringExtra("rate");
					ConnectHealthApi.savePreference(activity, "plan_cost", selectedPlanCost);
					planCostView.setText(getIntent().getStringExtra("rate"));
					selectedPlanId = getIntent().getStringExtra("plan_id");
					ConnectHealthApi.savePreference(activity, "plan_id", selectedPlanId);
					imageLoader.displayImage(
							getIntent().getStringExtra("Image_url"), planImage);
					if (api.isNetworkAvailable(getApplicationContext())) {
						loadDeductibles(
								selectedPlanId,
								ConnectHealthApi.getPreference(activity,
										"csr_percentage_value"),
								ConnectHealthApi.getPreference(activity,
										"csr_alaska_native_status"));
					} else {
						Toast.makeText(activity,
								"network not available", Toast.LENGTH_SHORT).show();
					}
				}
			}
			// The listeners are attached whichever loading branch ran, or if none did.
			try {
				summaryLayout
						.setOnClickListener(new PlanDetailSummaryClickListener(
								this));
				deductibleVarianceLayout
						.setOnClickListener(new PlanDetailDeductibleClickListener(
								this));
				benefitsVarianceLayout
						.setOnClickListener(new PlanDetailBenefitsVarianceClickListener(
								this));
				benefitDataLayout
						.setOnClickListener(new PlanDetailBenefitDataClickListener(
								this));
				maxVarianceLayout
						.setOnClickListener(new PlanDetailMaxVarianceClickListener(
								this));
				majorServicesLayout
						.setOnClickListener(new PlanDetailMajorServiceClickListener(
								this));
				medicalDevicesLayout
						.setOnClickListener(new PlanDetailMedicalDeviceClickListener(
								this));
				emergencyLayout
						.setOnClickListener(new PlanDetailEmergencyClickListener(
								this));
				prescriptionLayout
						.setOnClickListener(new PlanDetailPrescriptionClickListener(
								this));
				habilitativeLayout
						.setOnClickListener(new PlanDetailHabilitativeClickListener(
								this));
				homeCareLayout
						.setOnClickListener(new PlanDetailHomeCareClickListener(
								this));
				facilitiesLayout
						.setOnClickListener(new PlanDetailFacilitiesClickListener(
								this));
				mentalHealthLayout
						.setOnClickListener(new PlanDetailMentalHealthClickListener(
								this));
				officeVisitLayout
						.setOnClickListener(new PlanDetailOfficeVisitClickListener(
								this));
				dentalVisionLayout
						.setOnClickListener(new PlanDetailDentalVisionClickListener(
								this));
				// The home icon gets the reset listener, not a plain back action.
				homeIcon.setOnClickListener(new PlanDetailResetClickListener(
						this));
				shareButton
						.setOnClickListener(new PlanDetailShareClickListener(
								this));
				saveButton
						.setOnClickListener(new PlanDetailSaveClickListener(
								this));
			} catch (Exception e) {
				e.printStackTrace();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This check runs on every resume, so a save made while the screen was away hides the
		// button on return. Nothing in this class shows it again.
		if (ConnectHealthApi.getPreference(activity, "PlanSaved").equals("1")) {
			saveButton.setVisibility(View.GONE);
		}

	}

	// Sends the selected plan's details by mail.
	static void sendPlanEmail(Plan_Detail detail, String planId, String csr,
			String alaskaNative, String email, String rate,
			String deductiblePerson, String deductibleFamily,
			String costPerson, String costFamily, String name) {
		// Exceptions while building or sending the request are caught here and produce no log
		// entry.
		try {

			// The keys must match what the send_mail endpoint expects. The reply goes to
			// SendMailResponseHandler with this detail screen.
			RequestParams params = new RequestParams();
			params.put("plan_id", planId);
			params.put("csr", csr);
			params.put("alaska_status", alaskaNative);
			params.put("email", email);
			params.put("rate", rate);
			params.put("Deductible_person_Value", deductiblePerson);
			params.put("Deductible_family_Value", deductibleFamily);
			params.put("costs_person_value", costPerson);
			params.put("costs_family_value", costFamily);
			params.put("name", name);
			Log.i("RequestParams", params.toString());
			ApiClient.getFromApi("send_mail", params,
					new SendMailResponseHandler(detail));
		} catch (Exception e) {
		}
	}

	// Fills the deductible and cost views and the benefit tab lists from the response.
	static void showPlanDetails(Plan_Detail detail, JSONArray response) {
		try {
			Log.i("json3", "json3");
			// The code reads only the first element of the response and the first entry of its
			// "plan_details" array. A missing key throws a JSONException, which the final catch
			// handles. Steps already done stay done: if "tabs" is missing, the four cost views are
			// set but every tab list keeps its earlier contents.
			JSONObject planObject = response.getJSONObject(0);
			JSONObject planDetails = planObject.getJSONArray("plan_details")
					.getJSONObject(0);
			// "Not Applicable" is shown as a formatted zero. For example, the view gets
			// formatDollars("0") followed by " / Person".
			if (planDetails.getString("deductible_person").equals("Not Applicable")) {
				// A value such as "1500" becomes formatDollars("1500") plus " / Person". The same
				// pattern is used for the other three values.
				detail.deductiblePersonValue.setText(Summary_Data.formatDollars("0")
						+ " / Person");
			} else {
				detail.deductiblePersonValue.setText(Summary_Data.formatDollars(planDetails
						.getString("deductible_person")) + " / Person");
			}
			if (planDetails.getString("deductible_family").equals("Not Applicable")) {
				detail.deductibleFamilyValue.setText(Summary_Data.formatDollars("0")
						+ " / Family");
			} else {
				detail.deductibleFamilyValue.setText(Summary_Data.formatDollars(planDetails
						.getString("deductible_family")) + " / Family");
			}
			if (planDetails.getString("cost_person").equals("Not Applicable")) {
				detail.costsPersonValue.setText(Summary_Data.formatDollars("0")
						+ " / Person");
			} else {
				detail.costsPersonValue.setText(Summary_Data.formatDollars(planDetails
						.getString("cost_person")) + " / Person");
			}
			if (planDetails.getString("cost_family").equals("Not Applicable")) {
				detail.costsFamilyValue.setText(Summary_Data.formatDollars("0")
						+ " / Family");
			} else {
				detail.costsFamilyValue.setText(Summary_Data.formatDollars(planDetails
						.getString("cost_family")) + " / Family");
			}
			// Unlike the views above, these strings receive the raw value, so "Not Applicable"
			// goes through formatDollars unchanged.
			detail.deductiblePersonText = Summary_Data.formatDollars(planDetails
					.getString("deductible_person"));
			// All four texts are read again from planDetails rather than taken from the views, so
			// they have no suffix.
			detail.deductibleFamilyText = Summary_Data.formatDollars(planDetails
					.getString("deductible_family"));
			detail.costPersonText = Summary_Data.formatDollars(planDetails
					.getString("cost_person"));
			detail.costFamilyText = Summary_Data.formatDollars(planDetails
					.getString("cost_family"));
			// The tab arrays are read in a fixed order: Major, Additional, Dental, Emergency,
			// Facilities, Habilitative, High, Home, Maternity, Medical, Mental, Prescription,
			// Provider, Testing. If, say, "Dental" is absent, Major and Additional are refreshed
			// while Dental and every list after it keep their old entries.
			JSONObject tabs = planObject.getJSONObject("tabs");

			JSONArray majorArray = tabs.getJSONArray("Major");
			// Clearing before each fill means a successful read leaves only this response's
			// entries, with no duplicates from an earlier load.
			majorTabs.clear();
			for (int index = 0; index < majorArray.length(); index++) {
				majorTabs.add(majorArray.getString(index));
			}
			JSONArray additionalArray = tabs.getJSONArray("Additional");
			additionalTabs.clear();
			for (int index = 0; index < additionalArray.length(); index++) {
				additionalTabs.add(additionalArray.getString(index));
			}
			JSONArray dentalArray = tabs.getJSONArray("Dental");
			dentalTabs.clear();
			for (int index = 0; index < dentalArray.length(); index++) {
				dentalTabs.add(dentalArray.getString(index));
			}
			JSONArray emergencyArray = tabs.getJSONArray("Emergency");
			emergencyTabs.clear();
			for (int index = 0; index < emergencyArray.length(); index++) {
				emergencyTabs.add(emergencyArray.getString(index));
			}
			JSONArray facilitiesArray = tabs.getJSONArray("Facilities");
			facilitiesTabs.clear();
			for (int index = 0; index < facilitiesArray.length(); index++) {
				facilitiesTabs.add(facilitiesArray.getString(index));
			}
			JSONArray habilitativeArray = tabs.getJSONArray("Habilitative");
			habilitativeTabs.clear();
			for (int index = 0; index < habilitativeArray.length(); index++) {
				habilitativeTabs.add(habilitativeArray.getString(index));
			}
			JSONArray highArray = tabs.getJSONArray("High");
			highTabs.clear();
			for (int index = 0; index < highArray.length(); index++) {
				highTabs.add(highArray.getString(index));
			}
			JSONArray homeArray = tabs.getJSONArray("Home");
			homeTabs.clear();
			for (int index = 0; index < homeArray.length(); index++) {
				homeTabs.add(homeArray.getString(index));
			}
			JSONArray maternityArray = tabs.getJSONArray("Maternity");
			maternityTabs.clear();
			for (int index = 0; index < maternityArray.length(); index++) {
				maternityTabs.add(maternityArray.getString(index));
			}
			JSONArray medicalArray = tabs.getJSONArray("Medical");
			medicalTabs.clear();
			for (int index = 0; index < medicalArray.length(); index++) {
				medicalTabs.add(medicalArray.getString(index));
			}
			JSONArray mentalArray = tabs.getJSONArray("Mental");
			mentalTabs.clear();
			for (int index = 0; index < mentalArray.length(); index++) {
				mentalTabs.add(mentalArray.getString(index));
			}
			JSONArray prescriptionArray = tabs.getJSONArray("Prescription");
			prescriptionTabs.clear();
			for (int index = 0; index < prescriptionArray.length(); index++) {
				prescriptionTabs.add(prescriptionArray.getString(index));
			}
			JSONArray providerArray = tabs.getJSONArray("Provider");
			providerTabs.clear();
			for (int index = 0; index < providerArray.length(); index++) {
				providerTabs.add(providerArray.getString(index));
			}
			JSONArray testingArray = tabs.getJSONArray("Testing");
			testingTabs.clear();
			for (int index = 0; index < testingArray.length(); index++) {
				testingTabs.add(testingArray.getString(index));
			}
			// Only testingTabs is logged. It is the last list filled, so seeing this log means
			// every tab list was refreshed.
			Log.i("testingtypetype", testingTabs.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends plan_id, csr and alaska_status to the "get_deduct" endpoint. The reply goes to
	 * PlanDetailResponseHandler with this activity. In onCreate, csr and alaska status come from
	 * the "csr_percentage_value" and "csr_alaska_native_status" preferences.
	 */
	private void loadDeductibles(String planId, String csr, String alaskaNative) {
		// Exceptions while building or sending the request are caught and dropped.
		try {

			RequestParams params = new RequestParams();
			params.put("plan_id", planId);
			params.put("csr", csr);
			params.put("alaska_status", alaskaNative);
			Log.i("RequestParams", params.toString());
			ApiClient.getFromApi("get_deduct", params,
					new PlanDetailResponseHandler(this));
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a new share dialog on every call. The radio buttons and edit fields it finds are
	 * stored in this activity's fields, so the listeners given this activity read the values from
	 * the dialog now showing.
	 */
	public final void showShareDialog() {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dialog_layout);
		dialog.setTitle("Share Plan");

		youRadio = (RadioButton) dialog.findViewById(R.id.you);
		friendRadio = (RadioButton) dialog.findViewById(R.id.friend);
		mailEdit = (EditText) dialog.findViewById(R.id.mail_edit_text);
		// The class and variation flags are combined so the keyboard offers an email layout while
		// the field stays plain text.
		mailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		friendNameEdit = (EditText) dialog
				.findViewById(R.id.friend_name_edit_text);
		// The "you" and "friend" radio buttons each get their own listener class.
		youRadio.setOnClickListener(new PlanDetailSelfSelectListener(this));
		friendRadio
				.setOnClickListener(new PlanDetailFriendSelectListener(this));

		Button okButton = (Button) dialog.findViewById(R.id.dialogButtonok);
		// The OK and Cancel listeners receive the dialog as well as the activity, so they can work
		// on this particular dialog.
		okButton.setOnClickListener(new PlanDetailEmailSubmitListener(this,
				dialog));
		Button cancelButton = (Button) dialog
				.findViewById(R.id.dialogButtoncencal);
		cancelButton.setOnClickListener(new PlanDetailDialogCancelListener(
				this, dialog));
		// Everything is attached before the dialog is shown, so no tap can reach an unset
		// listener.
		dialog.show();
	}
}
