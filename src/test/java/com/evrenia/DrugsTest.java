/*
 * Tests the drug screens end to end against the BackendServer. Covered are the search screen's
 * filter, ticks, save and zip-to-county lookup; the saved drugs list with delete; and the
 * drug-cost lists shown by plan screens and by activities built directly. Each test first sets up
 * the state other screens would leave behind: preferences for the device id, the plan ids and the
 * saved quick quote search, or drugs posted straight to the backend's adddrug endpoint. Results
 * are read both from the screens, by building every adapter row with getView, and from the drugs
 * the server stored for the device.
 */
package com.evrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaldevan.drugssearch.DrugList;
import com.zaldevan.drugssearch.DrugProvider;
import com.zaldevan.drugssearch.Drug_Home;
import com.zaldevan.drugssearch.DrugsSearch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The drug screens: search and save, saved drugs, drug costs under a plan, the lists the host starts. */
public class DrugsTest extends AppTestCase {

	/**
	 * The Silver HMO plan id that the plan-based tests open and store in preferences.
	 */
	private static final String SILVER_HMO = "11001CO0010002";

	// ------------------------------------------------------------------ jobs

	@Test
	public void searchFiltersTicksAndSavesTheDevicesDrugs() throws Exception {
		DrugsSearch search = openSearch();
		ListView list = (ListView) search.findViewById(R.id.list_drugs);
		((EditText) search.findViewById(R.id.drug_editor)).setText("IN");
		assertEquals(Arrays.asList("Lisinopril", "Metformin", "Atorvastatin", "Amoxicillin", "Levothyroxine",
				"Sertraline", "Insulin Glargine"), names(list));
		((EditText) search.findViewById(R.id.drug_editor)).setText("lin");
		assertEquals(Arrays.asList("Amoxicillin", "Sertraline", "Insulin Glargine"), names(list));
		// Rows 0 and 2 of the filtered list are Amoxicillin and Insulin Glargine, the two drugs
		// the backend is then expected to hold.
		tick(list, 0);
		tick(list, 2);
		search.findViewById(R.id.advance_search).performClick();
		AlertDialog done = alert("Successfully Inserted");
		// Closing the success alert finishes the search screen.
		click(done);
		assertTrue(search.isFinishing());
		assertEquals(Arrays.asList("700104 Amoxicillin", "700108 Insulin Glargine"), saved());
	}

	@Test
	public void savedDrugsListsTheDevicesDrugsAndDeletesOne() throws Exception {
		// The drugs are posted to the backend first, so the saved list loads them from the server,
		// not from the search screen.
		saveDrugs("700101", "Lisinopril", "700103", "Atorvastatin", "700107", "Sertraline");
		Drug_Home home = openDrugHome();
		home.findViewById(R.id.my_saved_drugs).performClick();
		DrugList list = next(home, DrugList.class);
		ListView rows = (ListView) list.findViewById(R.id.result_plan_list);
		waitFor(() -> rows.getAdapter() != null);
		assertTrue(texts(list.getWindow().getDecorView()).contains("SAVED DRUGS"));
		assertEquals(Arrays.asList("Lisinopril", "Atorvastatin", "Sertraline"), rowTexts(rows, R.id.plan_name));
		// Deletes row 1, Atorvastatin; the wait for a count of 2 covers the delete's round trip
		// before the texts are read.
		rowsOf(rows).get(1).findViewById(R.id.delete_button).performClick();
		waitFor(() -> rows.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("Lisinopril", "Sertraline"), rowTexts(rows, R.id.plan_name));
		// Checks that the backend no longer holds the deleted drug, not just that the list dropped
		// it.
		assertEquals(Arrays.asList("700101 Lisinopril", "700107 Sertraline"), saved());
	}

	/** The drug costs that the Silver plan's detail screen opens, as a saved plan's row opens it. */
	private static DrugList silverPlanDrugList() throws Exception {
		// Stored before the activity is built, so Plan_Detail can read it during setup.
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "_save_plan_flag", "1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Plan_Detail.class)
				.putExtra("plan_id", SILVER_HMO).putExtra("Plan_name", "Aspen Peak Silver HMO 3000")
				.putExtra("rate", "300.00").putExtra("Image_url", "");
		Plan_Detail detail = Robolectric.buildActivity(Plan_Detail.class, intent).setup().get();
		detail.findViewById(R.id.Search_Drug).performClick();
		return next(detail, DrugList.class);
	}

	@Test
	public void planDetailsDrugButtonShowsTheDevicesDrugCostsUnderThePlan() throws Exception {
		saveDrugs("700101", "Lisinopril", "700104", "Amoxicillin", "700110", "Adalimumab");
		searchedWithDrugs(true);
		// A saved plan's row opens Plan_Detail so (Save_plan: another job's screen).
		DrugList list = silverPlanDrugList();
		ListView rows = (ListView) list.findViewById(R.id.result_plan_list);
		waitFor(() -> rows.getAdapter() != null);
		List<String> shown = new ArrayList<String>();
		for (View row : rowsOf(rows)) {
			shown.add(String.join(" | ", texts(row)));
		}
		// Each entry joins one row's texts as name, copay and coinsurance; Amoxicillin reads Not
		// Covered for both under this plan.
		assertEquals(Arrays.asList("Lisinopril | $15 | No Charge", "Amoxicillin | Not Covered | Not Covered",
				"Adalimumab | No Charge | 30%"), shown);
	}

	@Test
	public void hostStartedListsShowTheirDrugsAndPlans() throws Exception {
		saveDrugs("700101", "Lisinopril", "700110", "Adalimumab");
		searchedWithDrugs(true);
		// Plan_Detail and DrugList keep the plan (other jobs' screens).
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "plan_id", SILVER_HMO);
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "Plan_id", SILVER_HMO);

		All_druck_plan_list planList = Robolectric.buildActivity(All_druck_plan_list.class).setup().get();
		ListView drugs = (ListView) planList.findViewById(R.id.alldruck__planlist);
		// Waits for more than the two saved drugs, so the plan's formulary rows have loaded as
		// well.
		waitFor(() -> drugs.getAdapter() != null && drugs.getAdapter().getCount() > 2);
		List<View> drugRows = rowsOf(drugs);
		// The first row holds the saved drug with its full product name, tier, copay, coinsurance
		// and mail order status.
		assertEquals(Arrays.asList("Lisinopril", "Lisinopril 10 MG Oral Tablet", "Tier:", "Generic Drugs", "Copay:", "$15",
				"Coinsurance:", "No Charge", "Mail order:", "Available"), texts(drugRows.get(0)));
		assertEquals("Adalimumab", texts(drugRows.get(1)).get(0));
		// then the plan's whole formulary (8 drugs)
		assertEquals(10, drugRows.size());

		// Humana_Screen gets the plan only through its intent extra and lists just the device's
		// saved drugs with their copays.
		Humana_Screen humana = Robolectric.buildActivity(Humana_Screen.class,
				new Intent().putExtra("plan_id", SILVER_HMO)).setup().get();
		ListView costs = (ListView) humana.findViewById(R.id.result_plan_list);
		waitFor(() -> costs.getAdapter() != null);
		assertEquals(Arrays.asList("Lisinopril", "Adalimumab"), rowTexts(costs, R.id.drug_type_list));
		assertEquals(Arrays.asList("$15", "No Charge"), rowTexts(costs, R.id.copay_list));

		// DrugProvider takes zip, county and drug id as extras and lists the county's plans that
		// cover the drug; a plan row's cost field shows the drug's tier.
		DrugProvider provider = Robolectric.buildActivity(DrugProvider.class, new Intent().putExtra("zip_code", "80401")
				.putExtra("county", "Jefferson").putExtra("drug_id", "700110")).setup().get();
		ListView plans = (ListView) provider.findViewById(R.id.result_plan_list);
		waitFor(() -> plans.getAdapter() != null);
		assertEquals(Arrays.asList("Aspen Peak Silver HMO 3000", "Aspen Peak Gold PPO 1000", "Front Range Mutual Silver EPO 2000"),
				rowTexts(plans, R.id.plan_name));
		assertEquals("Specialty Drugs", rowTexts(plans, R.id.plan_cost).get(0));
	}

	// ------------------------------------------------------------------ rules

	@Test
	public void savingWithNoneTickedAsksForOneAndSavesNothing() throws Exception {
		DrugsSearch search = openSearch();
		ListView list = (ListView) search.findViewById(R.id.list_drugs);
		((EditText) search.findViewById(R.id.drug_editor)).setText("met");
		// Ticking the same row twice clears it, so nothing is ticked when saving.
		tick(list, 0);
		tick(list, 0);
		search.findViewById(R.id.advance_search).performClick();
		AlertDialog prompt = alert("Please select at least one");
		click(prompt);
		// Closing the prompt also finishes the screen, and the backend has stored nothing for the
		// device.
		assertTrue(search.isFinishing());
		assertEquals(0, saved().size());
	}

	@Test
	public void ticksSurviveANewFilter() throws Exception {
		DrugsSearch search = openSearch();
		ListView list = (ListView) search.findViewById(R.id.list_drugs);
		EditText editor = (EditText) search.findViewById(R.id.drug_editor);
		editor.setText("sert");
		tick(list, 0);
		// "alb" hides the ticked Sertraline row and shows Albuterol, which is ticked too.
		editor.setText("alb");
		tick(list, 0);
		editor.setText("sert");
		// Back on "sert", Sertraline's checkbox is still ticked when its row is built again.
		assertTrue(((CheckBox) rowsOf(list).get(0).findViewById(R.id.checkbox_drug)).isChecked());
		search.findViewById(R.id.advance_search).performClick();
		alert("Successfully Inserted");
		// Both drugs ticked under different filters are saved, Sertraline first.
		assertEquals(Arrays.asList("700107 Sertraline", "700106 Albuterol"), saved());
	}

	@Test
	public void aFiveDigitZipFillsTheCountySpinner() throws Exception {
		DrugsSearch search = openSearch();
		EditText zip = (EditText) search.findViewById(R.id.stopzipcode);
		View counties = search.findViewById(R.id.county_visiable);
		Spinner spinner = (Spinner) search.findViewById(R.id.stopzipcode1);
		zip.setText("80002");
		// A five-digit zip starts the county lookup; the row becomes visible once the spinner is
		// filled.
		waitFor(() -> counties.getVisibility() == View.VISIBLE);
		assertEquals(2, spinner.getAdapter().getCount());
		// The counties come in server order: Jefferson before Adams.
		assertEquals("Jefferson", spinner.getAdapter().getItem(0));
		assertEquals("Adams", spinner.getAdapter().getItem(1));
		// Four digits hide the row at once, without waiting for any reply.
		zip.setText("8000");
		assertEquals(View.GONE, counties.getVisibility());
		// An unknown zip shows the "Please enter valid zip code" toast and keeps the row hidden.
		zip.setText("99999");
		waitFor(() -> "Please enter valid zip code".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, counties.getVisibility());
	}

	@Test
	public void aDrugNoPlanOfTheCountyCoversShowsTheReason() throws Exception {
		DrugProvider provider = Robolectric.buildActivity(DrugProvider.class, new Intent().putExtra("zip_code", "80020")
				.putExtra("county", "Broomfield").putExtra("drug_id", "700107")).setup().get();
		// The alert names the county and the drug; after it closes, the plan list still has no
		// adapter.
		AlertDialog alert = alert("No plan in Broomfield County covers Sertraline.");
		click(alert);
		assertEquals(null, ((ListView) provider.findViewById(R.id.result_plan_list)).getAdapter());
	}

	@Test
	public void aPlansDrugCostsShowWithNoSavedSearch() throws Exception {
		// A plan opened before any quick quote search: no saved search to read the drugs flag from.
		saveDrugs("700101", "Lisinopril", "700110", "Adalimumab");
		// Only the device id and the plan ids are stored; this test never sets
		// "saved_provider_list" or "checkbox_value".
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "udid", deviceId);
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "plan_id", SILVER_HMO);
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "Plan_id", SILVER_HMO);
		ListView costs = (ListView) silverPlanDrugList().findViewById(R.id.result_plan_list);
		waitFor(() -> costs.getAdapter() != null);
		assertEquals(Arrays.asList("Lisinopril", "Adalimumab"), rowTexts(costs, R.id.drug_type_list));

		Humana_Screen humana = Robolectric.buildActivity(Humana_Screen.class,
				new Intent().putExtra("plan_id", SILVER_HMO)).setup().get();
		ListView humanaCosts = (ListView) humana.findViewById(R.id.result_plan_list);
		waitFor(() -> humanaCosts.getAdapter() != null);
		assertEquals(Arrays.asList("Lisinopril", "Adalimumab"), rowTexts(humanaCosts, R.id.drug_type_list));

		// Built with no intent extras, so the plan reaches Search_Byplan only through the stored
		// preferences.
		Search_Byplan byPlan = Robolectric.buildActivity(Search_Byplan.class).setup().get();
		ListView byPlanRows = (ListView) byPlan.findViewById(R.id.search_alldruck__planlist);
		waitFor(() -> byPlanRows.getAdapter() != null && byPlanRows.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("Lisinopril", "Adalimumab"), rowTexts(byPlanRows, R.id.all_drug_type_list));

		// the device's drugs, then the plan's whole formulary (8 drugs)
		All_druck_plan_list planList = Robolectric.buildActivity(All_druck_plan_list.class).setup().get();
		ListView drugs = (ListView) planList.findViewById(R.id.alldruck__planlist);
		// The two saved drugs plus the eight-drug formulary give ten rows.
		waitFor(() -> drugs.getAdapter() != null && drugs.getAdapter().getCount() == 10);
	}

	@Test
	public void touchingTheSearchScreenWithNoFieldFocusedKeepsItOpen() throws Exception {
		DrugsSearch search = openSearch();
		// Clears whatever field the screen focused when it opened, so the touch arrives with no
		// focused view.
		View focus = search.getCurrentFocus();
		if (focus != null) {
			focus.clearFocus();
		}
		assertEquals(null, search.getCurrentFocus());
		// the title bar's middle: the title, which takes no touch
		View bar = ((ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		int[] at = new int[2];
		bar.getLocationInWindow(at);
		// Expects dispatchTouchEvent to return true for a touch on the title while no field has
		// focus.
		assertTrue(search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				at[0] + bar.getWidth() / 2, at[1] + bar.getHeight() / 2, 0)));
	}

	// ------------------------------------------------------------------ helpers

	/** Home screen → Drugs. The splash stores the device id as pref "udid" (the start's job). */
	private Drug_Home openDrugHome() throws Exception {
		// Stored before the home screen is built, so the drug screens read this test's device id.
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "udid", deviceId);
		MainActivity main = home();
		main.findViewById(R.id.menu_drugs).performClick();
		return next(main, Drug_Home.class);
	}

	/** Drugs → Search new drug, with the catalogue loaded. */
	private DrugsSearch openSearch() throws Exception {
		Drug_Home home = openDrugHome();
		home.findViewById(R.id.new_drug).performClick();
		DrugsSearch search = next(home, DrugsSearch.class);
		ListView list = (ListView) search.findViewById(R.id.list_drugs);
		// Waits for the catalogue adapter, so callers can filter and tick right away.
		waitFor(() -> list.getAdapter() != null);
		return search;
	}

	/** The quick quote's search stores what it searched with (another job's screen). */
	private void searchedWithDrugs(boolean drugs) throws Exception {
		// One saved search entry for this device, with provider_search false and drugSearch set as
		// asked.
		JSONObject saved = new JSONObject().put("udid", deviceId).put("provider_search", false).put("drugSearch", drugs);
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "saved_provider_list",
				new JSONArray().put(saved).toString());
		// "checkbox_value" mirrors the same flag as "1" or "0".
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "checkbox_value", drugs ? "1" : "0");
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "udid", deviceId);
	}

	/** The device's drugs, as the drug search saves them (the first job). */
	private void saveDrugs(String... rxcuiAndName) throws Exception {
		JSONArray drugs = new JSONArray();
		// Arguments come in pairs, rxcui then name, so ("700101", "Lisinopril") becomes one drug
		// object; an odd count throws ArrayIndexOutOfBoundsException at the last index.
		for (int i = 0; i < rxcuiAndName.length; i += 2) {
			drugs.put(new JSONObject().put("rxcui", rxcuiAndName[i]).put("name", rxcuiAndName[i + 1]));
		}
		// The body is a form field named request that holds the URL-encoded JSON with the device
		// id and its drugs.
		String request = new JSONObject().put("udid", deviceId).put("drug", drugs).toString();
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "adddrug").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(("request=" + URLEncoder.encode(request, "UTF-8")).getBytes("UTF-8"));
		}
		// Reading the response code sends the request; the test fails unless the backend answers
		// 200.
		assertEquals(200, c.getResponseCode());
	}

	private List<String> saved() {
		List<String> out = new ArrayList<String>();
		// Reads the drugs the backend stored for this device, each as "rxcui name", in stored
		// order.
		for (Map<String, String> d : server.savedDrugs(deviceId)) {
			out.add(d.get("rxcui") + " " + d.get("name"));
		}
		return out;
	}

	/** Taps the dialog's button (Ok / Cancel) and lets its handler run. */
	private static void click(AlertDialog dialog) {
		// Presses the negative button, then runs the main looper so the handler's work, such as
		// finishing the screen, takes effect.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The list's rows, each as its adapter builds it for the list. */
	private static List<View> rowsOf(ListView list) {
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Builds every row fresh with a null convertView, so off-screen rows count too and
			// each row reflects the adapter's current data.
			out.add(list.getAdapter().getView(i, null, list));
		}
		return out;
	}

	private static List<String> rowTexts(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (View row : rowsOf(list)) {
			// Every row must hold a TextView with that id; otherwise the lookup returns null and
			// getText throws.
			out.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return out;
	}

	private static List<String> names(ListView list) {
		// In each search row, the drug name sits in the R.id.edittextline view.
		return rowTexts(list, R.id.edittextline);
	}

	private static void tick(ListView list, int row) {
		// Clicks the checkbox on a freshly built row; a tick shows on later builds only if it
		// reached the adapter's data.
		rowsOf(list).get(row).findViewById(R.id.checkbox_drug).performClick();
	}
}
