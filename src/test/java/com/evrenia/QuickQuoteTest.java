package com.evrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The quick quote: household (StopForPlanActivity and its member screens), plan filter, plan list. */
public class QuickQuoteTest extends AppTestCase {

	/** The quote screen, opened from the home screen's menu as the user does. */
	private StopForPlanActivity quoteScreen() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.menu_quick_quote).performClick();
		return next(home, StopForPlanActivity.class);
	}

	private static void type(android.app.Activity a, int id, String text) {
		EditText field = (EditText) a.findViewById(id);
		// The host's focus: Robolectric answers getCurrentFocus() with the view set here.
		field.requestFocus();
		shadowOf(a).setCurrentFocus(field);
		field.setText(text);
	}

	/** Types the zip and waits for the county lookup to finish (its progress dialog closes). */
	private static void zip(StopForPlanActivity quote, String zip) {
		type(quote, R.id.stopzipcode, zip);
		waitFor(() -> quote.progressDialog != null && !quote.progressDialog.isShowing());
	}

	private static List<String> entries(Spinner spinner) {
		List<String> out = new ArrayList<String>();
		Adapter adapter = spinner.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			out.add(String.valueOf(adapter.getItem(i)));
		}
		return out;
	}

	private static void click(android.app.Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** The quote screen with a Denver applicant of the given age who does not use tobacco. */
	private StopForPlanActivity applicant(String age) throws Exception {
		StopForPlanActivity quote = quoteScreen();
		zip(quote, "80202");
		type(quote, R.id.stopdateofbirth, age);
		click(quote, R.id.stopradio2);
		return quote;
	}

	/** Next on the quote screen (from the age field), and the plan filter it opens. */
	private MyCurrentActivity filter(StopForPlanActivity quote) throws Exception {
		shadowOf(quote).setCurrentFocus(quote.findViewById(R.id.stopdateofbirth));
		click(quote, R.id.stop_next);
		MyCurrentActivity filter = next(quote, MyCurrentActivity.class);
		waitForDetails(filter);
		return filter;
	}

	/** Waits until the carrier's metal tiers and plan types (PlanDetailsTask) have arrived. */
	private static void waitForDetails(MyCurrentActivity filter) {
		waitFor(() -> filter.progressDialog != null && !filter.progressDialog.isShowing()
				&& filter.daySpinner4.getAdapter() != null);
	}

	private static void select(MyCurrentActivity filter, int spinnerId, String entry) {
		Spinner spinner = (Spinner) filter.findViewById(spinnerId);
		spinner.setSelection(entries(spinner).indexOf(entry));
		waitFor(() -> String.valueOf(spinner.getSelectedItem()).equals(entry));
		if (spinnerId == R.id.day1) {
			waitFor(() -> !filter.progressDialog.isShowing());
		}
	}

	/** Search on the plan filter, and the plan list it opens once the plans (or the reason) arrive. */
	private Result_Plan search(MyCurrentActivity filter) throws Exception {
		click(filter, R.id.stop_next);
		Result_Plan plans = next(filter, Result_Plan.class);
		waitFor(() -> Result_Plan.progressDialog != null && !Result_Plan.progressDialog.isShowing());
		return plans;
	}

	/** What each row of the plan list shows. */
	private static List<String> rows(Result_Plan plans) {
		ListView list = plans.planList;
		List<String> out = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			out.addAll(texts(list.getAdapter().getView(i, null, list)));
		}
		return out;
	}

	/** Posts a form to the stand-in backend, as another job's screen of the app would have. */
	private void post(String endpoint, String form) throws Exception {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + endpoint).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		c.getOutputStream().write(form.getBytes("UTF-8"));
		assertEquals(200, c.getResponseCode());
		c.getInputStream().close();
	}

	/**
	 * Fills the household: applicant 35, no tobacco, in Denver (80202); spouse 33, no tobacco; two
	 * children 10 and 12; another member 60 who uses tobacco. Returns the quote screen, ready for Next.
	 */
	private StopForPlanActivity household() throws Exception {
		StopForPlanActivity quote = applicant("35");

		click(quote, R.id.layout_spouce_main);
		SpouseInfromationActivity spouse = next(quote, SpouseInfromationActivity.class);
		type(spouse, R.id.spousedateofbirth, "33");
		click(spouse, R.id.Radio2);
		click(spouse, R.id.spousedone);
		assertTrue(spouse.isFinishing());

		click(quote, R.id.stoplayout2);
		No_Of_Child count = next(quote, No_Of_Child.class);
		type(count, R.id.Child_no_, "2");
		click(count, R.id.no_of_child);
		AddChildActivity child = next(count, AddChildActivity.class);
		for (String age : new String[] { "10", "12" }) {
			type(child, R.id.childdateofbirth, age);
			click(child, R.id.Radio2);
			click(child, R.id.add_child);
			assertTrue(child.isFinishing());
			if (age.equals("10")) {
				child = next(child, AddChildActivity.class);
				assertEquals("CHILD 2", ((android.widget.TextView) child.findViewById(R.id.childcounter)).getText().toString());
			}
		}

		click(quote, R.id.stoplayout3);
		Other_Member other = next(quote, Other_Member.class);
		type(other, R.id.otherdateofbirth, "60");
		click(other, R.id.otherRadio1);
		click(other, R.id.otherdone);
		assertTrue(other.isFinishing());
		return quote;
	}

	/** Job 1: the household's answers, then Next asks for the county's carriers and opens the filter. */
	@Test
	public void householdOpensPlanFilterWithCountyCarriers() throws Exception {
		StopForPlanActivity quote = household();
		assertTrue(quote.findViewById(R.id.county_visiable).getVisibility() == View.VISIBLE);
		assertEquals("[Denver]", entries((Spinner) quote.findViewById(R.id.stopzipcode1)).toString());

		shadowOf(quote).setCurrentFocus(quote.findViewById(R.id.stopdateofbirth));
		click(quote, R.id.stop_next);
		MyCurrentActivity filter = next(quote, MyCurrentActivity.class);
		assertEquals("[Not Sure, Aspen Peak Health, Blue Columbine Insurance, Front Range Mutual]",
				entries((Spinner) filter.findViewById(R.id.day1)).toString());
	}

	/** Household rules: the zip lookup's answers and Next's checks, in the order the user meets them. */
	@Test
	public void householdChecksZipAgeAndTobacco() throws Exception {
		StopForPlanActivity quote = quoteScreen();
		zip(quote, "99999");
		assertEquals("Please enter valid zip code", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, quote.findViewById(R.id.county_visiable).getVisibility());

		zip(quote, "80002");
		assertEquals("[Jefferson, Adams]", entries((Spinner) quote.findViewById(R.id.stopzipcode1)).toString());
		type(quote, R.id.stopzipcode, "8000");
		assertEquals(View.GONE, quote.findViewById(R.id.county_visiable).getVisibility());
		click(quote, R.id.stop_next);
		assertEquals("Please enter five digit zipcode", ShadowToast.getTextOfLatestToast());

		zip(quote, "80202");
		click(quote, R.id.stop_next);
		assertEquals("Please enter Age", ShadowToast.getTextOfLatestToast());
		type(quote, R.id.stopdateofbirth, "35");
		click(quote, R.id.stop_next);
		assertEquals("Please select your tobacco status", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(quote).getNextStartedActivity());
	}

	/**
	 * Job 2: the county's carriers; a carrier brings its metal tiers and plan types; the boxes follow
	 * the device's saved providers and drugs; the picker lists the saved providers; Search opens the list.
	 */
	@Test
	public void planFilterOffersCarrierTiersAndSavedProviders() throws Exception {
		// Saved earlier from the provider screens (another job) for this device.
		post("save_provider", "device_id=" + deviceId + "&provider_key=FAC2001");
		post("save_provider", "device_id=" + deviceId + "&provider_key=FAC2003");
		MyCurrentActivity filter = filter(applicant("45"));
		assertTrue(filter.providerCheckBox.isEnabled());
		waitFor(() -> !filter.drugsCheckBox.isEnabled());

		select(filter, R.id.day1, "Aspen Peak Health");
		assertEquals("[Not Sure, Bronze, Silver, Gold]", entries(filter.daySpinner4).toString());
		assertEquals("[Not Sure, HMO, PPO]", entries(filter.daySpinner2).toString());
		assertEquals("[Not Sure, Under $200, $200 - $400, $400 - $600, Over $600]",
				entries((Spinner) filter.findViewById(R.id.day3)).toString());

		filter.findViewById(R.id.mySpinner1).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		ListView choices = picker.getListView();
		assertEquals("Larkspur General Hospital", choices.getAdapter().getItem(0).toString());
		assertEquals("Juniper Street Pharmacy", choices.getAdapter().getItem(1).toString());
		choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
		assertEquals("[Juniper Street Pharmacy]", entries(filter.mySpinner1).toString());

		filter.providerCheckBox.setChecked(true);
		Result_Plan plans = search(filter);
		assertEquals("Aspen Peak Health", plans.getIntent().getStringExtra("providerlist"));
		assertTrue(rows(plans).contains("Aspen Peak Gold PPO 1000"));
	}
}
