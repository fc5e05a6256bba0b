/*
 * Robolectric tests that drive the quick quote through its screens. `StopForPlanActivity` collects
 * the household with spouse, child and other-member screens, its Next opens the
 * `MyCurrentActivity` filter, and the filter's Search opens the `Result_Plan` list. The helpers
 * build on each other: `quoteScreen`, `applicant`, `household`, `filter`, `search`. Each one waits
 * on a screen's progress dialog or adapter before returning, because the county lookup, the
 * carrier details and the plan list all arrive asynchronously. Server-side state that other
 * screens would create is written through `post`, and the tests read spinner entries, toasts,
 * alerts and the plan rows' texts and logos.
 */
package com.evrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The quick quote: household (StopForPlanActivity and its member screens), plan filter, plan list. */
public class QuickQuoteTest extends AppTestCase {

	/** The quote screen, opened from the home screen's menu as the user does. */
	private StopForPlanActivity quoteScreen() throws Exception {
		MainActivity home = home();
		home.findViewById(R.id.menu_quick_quote).performClick();
		return next(home, StopForPlanActivity.class);
	}

	/** Types the zip and waits for the county lookup to finish (its progress dialog closes). */
	private static void zip(StopForPlanActivity quote, String zip) {
		type(quote, R.id.stopzipcode, zip);
		// The dialog must exist and be hidden, so a field that is still null does not count as a
		// finished lookup.
		waitFor(() -> quote.progressDialog != null && !quote.progressDialog.isShowing());
	}

	private static void click(android.app.Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** The quote screen with a Denver applicant of the given age who does not use tobacco. */
	private StopForPlanActivity applicant(String age) throws Exception {
		// The Denver zip is looked up first, so the county is set before the age and the
		// `stopradio2` tobacco answer.
		StopForPlanActivity quote = quoteScreen();
		zip(quote, "80202");
		type(quote, R.id.stopdateofbirth, age);
		click(quote, R.id.stopradio2);
		return quote;
	}

	/** Next on the quote screen (from the age field), and the plan filter it opens. */
	private MyCurrentActivity filter(StopForPlanActivity quote) throws Exception {
		// Next is pressed with the age field focused, as after typing the age; a test elsewhere
		// here covers Next with no focus.
		shadowOf(quote).setCurrentFocus(quote.findViewById(R.id.stopdateofbirth));
		click(quote, R.id.stop_next);
		MyCurrentActivity filter = next(quote, MyCurrentActivity.class);
		waitForDetails(filter);
		return filter;
	}

	/** Waits until the carrier's metal tiers and plan types (ProviderDetailsTask) have arrived. */
	private static void waitForDetails(MyCurrentActivity filter) {
		// Both conditions are needed: the dialog closing, and the metal-tier spinner having an
		// adapter that the carrier details fill.
		waitFor(() -> filter.progressDialog != null && !filter.progressDialog.isShowing()
				&& filter.metalTierSpinner.getAdapter() != null);
	}

	private static void select(MyCurrentActivity filter, int spinnerId, String entry) {
		Spinner spinner = (Spinner) filter.findViewById(spinnerId);
		// The entry is chosen by its text, and the wait holds until the spinner reports it
		// selected.
		spinner.setSelection(entries(spinner).indexOf(entry));
		waitFor(() -> String.valueOf(spinner.getSelectedItem()).equals(entry));
		// Choosing a carrier (`day1`) fetches its tiers and plan types, so its progress dialog
		// must close before the caller reads them.
		if (spinnerId == R.id.day1) {
			waitFor(() -> !filter.progressDialog.isShowing());
		}
	}

	/** Search on the plan filter, and the plan list it opens once the plans (or the reason) arrive. */
	private Result_Plan search(MyCurrentActivity filter) throws Exception {
		click(filter, R.id.stop_next);
		Result_Plan plans = next(filter, Result_Plan.class);
		// `progressDialog` is read as a static field of `Result_Plan`, not from the `plans`
		// instance.
		waitFor(() -> Result_Plan.progressDialog != null && !Result_Plan.progressDialog.isShowing());
		return plans;
	}

	/** What each row of the plan list shows. */
	private static List<String> rows(Result_Plan plans) {
		ListView list = plans.planList;
		List<String> out = new ArrayList<String>();
		// All rows' texts go into one flat list, so each plan adds its name and then its price,
		// e.g. "[Front Range Mutual Silver EPO 2000, $2346.42, ...]". A null adapter gives an
		// empty list.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			out.addAll(texts(list.getAdapter().getView(i, null, list)));
		}
		return out;
	}

	/** Posts a form to the stand-in backend, as another job's screen of the app would have. */
	private void post(String endpoint, String form) throws Exception {
		// Sends the form URL-encoded to the server's endpoint and requires HTTP 200. Closing the
		// response stream completes the exchange before the test goes on.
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

		// The spouse screen finishes on Done once age and tobacco are given.
		click(quote, R.id.layout_spouce_main);
		SpouseInfromationActivity spouse = next(quote, SpouseInfromationActivity.class);
		type(spouse, R.id.spousedateofbirth, "33");
		click(spouse, R.id.Radio2);
		click(spouse, R.id.spousedone);
		assertTrue(spouse.isFinishing());

		click(quote, R.id.stoplayout2);
		No_Of_Child count = next(quote, No_Of_Child.class);
		// Two children are entered. Each child screen finishes on add; after the first, the next
		// screen opens labelled "CHILD 2", and after the second, none is awaited.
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
		// The other member's tobacco answer is `otherRadio1`, the opposite of the applicant's and
		// the spouse's `Radio2`.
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
		assertEquals(View.VISIBLE, quote.findViewById(R.id.county_visiable).getVisibility());
		// 80202 maps to the single county Denver, shown in the county spinner.
		assertEquals("[Denver]", entries((Spinner) quote.findViewById(R.id.stopzipcode1)).toString());

		shadowOf(quote).setCurrentFocus(quote.findViewById(R.id.stopdateofbirth));
		click(quote, R.id.stop_next);
		MyCurrentActivity filter = next(quote, MyCurrentActivity.class);
		// The filter's carrier spinner starts with "Not Sure" followed by the county's carriers.
		assertEquals("[Not Sure, Aspen Peak Health, Blue Columbine Insurance, Front Range Mutual]",
				entries((Spinner) filter.findViewById(R.id.day1)).toString());
	}

	/** Household rules: the zip lookup's answers and Next's checks, in the order the user meets them. */
	@Test
	public void householdChecksZipAgeAndTobacco() throws Exception {
		StopForPlanActivity quote = quoteScreen();
		// An unknown zip gives a toast and keeps the county row hidden.
		zip(quote, "99999");
		assertEquals("Please enter valid zip code", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, quote.findViewById(R.id.county_visiable).getVisibility());

		zip(quote, "80002");
		// 80002 spans two counties, and editing the zip down to four digits hides the county row
		// again.
		assertEquals("[Jefferson, Adams]", entries((Spinner) quote.findViewById(R.id.stopzipcode1)).toString());
		type(quote, R.id.stopzipcode, "8000");
		assertEquals(View.GONE, quote.findViewById(R.id.county_visiable).getVisibility());
		click(quote, R.id.stop_next);
		assertEquals("Please enter five digit zipcode", ShadowToast.getTextOfLatestToast());

		// Next then asks for the age and then the tobacco answer, one at a time, and starts no
		// screen until both are given.
		zip(quote, "80202");
		click(quote, R.id.stop_next);
		assertEquals("Please enter Age", ShadowToast.getTextOfLatestToast());
		type(quote, R.id.stopdateofbirth, "35");
		click(quote, R.id.stop_next);
		assertEquals("Please select your tobacco status", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(quote).getNextStartedActivity());
		// The tobacco answer tapped, no field holds focus: Next still goes on to the filter.
		click(quote, R.id.stopradio2);
		shadowOf(quote).setCurrentFocus(null);
		click(quote, R.id.stop_next);
		next(quote, MyCurrentActivity.class);
	}

	/** Member screens' rules: each asks for its missing answer and stays open; Back keeps the answers given. */
	@Test
	public void memberScreensAskForMissingAnswers() throws Exception {
		StopForPlanActivity quote = applicant("35");
		click(quote, R.id.layout_spouce_main);
		SpouseInfromationActivity spouse = next(quote, SpouseInfromationActivity.class);
		// A touch on empty space with no field focused: nothing to hide, the screen stays.
		spouse.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		click(spouse, R.id.spousedone);
		assertEquals("Please enter Age", ShadowToast.getTextOfLatestToast());
		assertFalse(spouse.isFinishing());
		// Back keeps the tobacco answer given without an age: the screen shows it again.
		click(spouse, R.id.Radio1);
		// Back after choosing `Radio1` keeps the answer, and the reopened spouse screen shows it
		// checked.
		click(spouse, R.id.doback);
		click(quote, R.id.layout_spouce_main);
		assertTrue(next(quote, SpouseInfromationActivity.class).tobaccoYesRadio.isChecked());

		click(quote, R.id.stoplayout2);
		No_Of_Child count = next(quote, No_Of_Child.class);
		// An empty count and a count of 0 are refused with different toasts; 1 opens the first
		// child screen.
		click(count, R.id.no_of_child);
		assertEquals("Please enter no. of children", ShadowToast.getTextOfLatestToast());
		type(count, R.id.Child_no_, "0");
		click(count, R.id.no_of_child);
		assertEquals("Please enter child at least as one", ShadowToast.getTextOfLatestToast());
		type(count, R.id.Child_no_, "1");
		click(count, R.id.no_of_child);
		AddChildActivity child = next(count, AddChildActivity.class);
		assertEquals("CHILD 1", ((android.widget.TextView) child.findViewById(R.id.childcounter)).getText().toString());
		click(child, R.id.add_child);
		assertEquals("Please enter Age", ShadowToast.getTextOfLatestToast());
		assertFalse(child.isFinishing());

		// The other-member screen behaves like the spouse screen: Done without an age stays open,
		// and Back keeps the tobacco answer.
		click(quote, R.id.stoplayout3);
		Other_Member other = next(quote, Other_Member.class);
		click(other, R.id.otherdone);
		assertEquals("Please enter Age", ShadowToast.getTextOfLatestToast());
		assertFalse(other.isFinishing());
		click(other, R.id.otherRadio1);
		click(other, R.id.doback);
		click(quote, R.id.stoplayout3);
		assertTrue(next(quote, Other_Member.class).tobaccoYesRadio.isChecked());
	}

	/**
	 * Job 2: the county's carriers; a carrier brings its metal tiers and plan types; the boxes follow
	 * the device's saved providers and drugs; the picker lists the saved providers; Search opens the list.
	 */
	@Test
	public void planFilterOffersCarrierTiersAndSavedProviders() throws Exception {
		// Saved earlier from the provider screens (another job) for this device.
		post("save_provider", "device_id=" + deviceId + "&provider_key=FAC2001");
		// Two facilities are saved for the device through `post`, as the provider screens would
		// save them.
		post("save_provider", "device_id=" + deviceId + "&provider_key=FAC2003");
		MyCurrentActivity filter = filter(applicant("45"));
		// With no saved drugs the drug box is disabled; the provider box is enabled once the saved
		// providers have loaded into the spinner's `items`.
		waitFor(() -> !filter.drugsCheckBox.isEnabled() && filter.savedProvidersSpinner.items != null);
		assertTrue(filter.providerCheckBox.isEnabled());

		select(filter, R.id.day1, "Aspen Peak Health");
		// Aspen Peak Health brings its own tiers and plan types, while the price ranges are a
		// fixed list.
		assertEquals("[Not Sure, Bronze, Silver, Gold]", entries(filter.metalTierSpinner).toString());
		assertEquals("[Not Sure, HMO, PPO]", entries(filter.planTypeSpinner).toString());
		assertEquals("[Not Sure, Under $200, $200 - $400, $400 - $600, Over $600]",
				entries((Spinner) filter.findViewById(R.id.day3)).toString());

		// The saved-providers spinner opens a picker listing the two saved facilities by name in
		// save order. Picking the second leaves only that facility in the spinner.
		filter.findViewById(R.id.mySpinner1).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		ListView choices = picker.getListView();
		assertEquals("Larkspur General Hospital", choices.getAdapter().getItem(0).toString());
		assertEquals("Juniper Street Pharmacy", choices.getAdapter().getItem(1).toString());
		choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
		assertEquals("[Juniper Street Pharmacy]", entries(filter.savedProvidersSpinner).toString());

		filter.providerCheckBox.setChecked(true);
		Result_Plan plans = search(filter);
		assertTrue(rows(plans).contains("Aspen Peak Gold PPO 1000"));
	}

	/**
	 * Job 3: the county's plans that pass the filter, priced for the whole household (the other
	 * member's age and tobacco included), sorted as asked, with the carriers' logos; a row opens the
	 * plan's detail.
	 */
	@Test
	public void planListPricesHouseholdSortedWithLogos() throws Exception {
		// The whole household is priced with this carrier, highest first: $2346.42 comes before
		// $1661.23.
		MyCurrentActivity filter = filter(household());
		select(filter, R.id.day1, "Front Range Mutual");
		select(filter, R.id.day5, "Price: High to Low");
		Result_Plan plans = search(filter);
		assertEquals("[Front Range Mutual Silver EPO 2000, $2346.42, Front Range Mutual Bronze EPO 5500, $1661.23]",
				rows(plans).toString());

		ListView list = plans.planList;
		// Rows are read once both are laid out and both logos are the 96-pixel downloaded bitmaps.
		waitFor(() -> list.getChildCount() == 2 && logo(list, 0) != null && logo(list, 1) != null);
		assertEquals(96, logo(list, 0).getWidth());

		// Clicking row 1 starts `Plan_Detail` with the clicked position as its `id` extra.
		list.performItemClick(list.getChildAt(1), 1, 1);
		android.content.Intent detail = shadowOf(plans).getNextStartedActivity();
		assertEquals(Plan_Detail.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("id", -1));
	}

	/** A new quote after one for a household starts with the applicant alone, priced as a first quote. */
	@Test
	public void newQuoteStartsWithoutTheLastHousehold() throws Exception {
		household();
		// A quote for one 45-year-old right after a household quote: the applicant row is visible,
		// and the two plans in $200 – $400 carry the same prices as a first quote.
		StopForPlanActivity quote = applicant("45");
		assertEquals(View.VISIBLE, quote.findViewById(R.id.stoplayout1).getVisibility());
		MyCurrentActivity filter = filter(quote);
		select(filter, R.id.day3, "$200 - $400");
		assertEquals("[Aspen Peak Bronze HMO 6000, $378.91, Front Range Mutual Bronze EPO 5500, $352.19]", rows(search(filter)).toString());
	}

	/** Opens the children screen and leaves it by Back with the count empty. */
	private static void noChildren(StopForPlanActivity quote) throws Exception {
		// The children screen is opened and closed by Back with nothing typed.
		click(quote, R.id.stoplayout2);
		click(next(quote, No_Of_Child.class), R.id.doback);
	}

	/** The logo a row of the plan list shows, once downloaded (the 48-pixel placeholder is not one). */
	private static android.graphics.Bitmap logo(ListView list, int row) {
		android.graphics.drawable.Drawable d = ((android.widget.ImageView) list.getChildAt(row).findViewById(R.id.plan_image)).getDrawable();
		// Only a bitmap 96 pixels wide counts, so a waiting caller keeps polling while the
		// placeholder is shown.
		return d instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getWidth() == 96 ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
	}

	/**
	 * Filter rules: Search with nothing chosen is refused; the drug box follows the device's saved
	 * drugs and the provider box its saved providers; Catastrophic is offered only to a household
	 * of 30 or under (children screen left with no count: no children).
	 */
	@Test
	public void planFilterChecks() throws Exception {
		// The splash stores the device id as "udid"; a drug was saved from the drug screens (another job).
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "udid", deviceId);
		// `udid` is stored and one drug is saved for the device, so the drug box should become
		// enabled while the provider box stays disabled.
		post("adddrug", "request=" + java.net.URLEncoder.encode("{\"udid\":\"" + deviceId + "\",\"drug\":[{\"rxcui\":\"700101\"}]}", "UTF-8"));
		StopForPlanActivity alone = applicant("25");
		noChildren(alone);
		MyCurrentActivity young = filter(alone);
		waitFor(() -> !young.providerCheckBox.isEnabled());
		// Search with every choice left at "Not Sure" is refused and starts no screen.
		click(young, R.id.stop_next);
		assertEquals("Please select atleast one", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(young).getNextStartedActivity());
		select(young, R.id.day1, "Blue Columbine Insurance");
		// For a single 25-year-old, Blue Columbine offers Catastrophic; at 31 the same carrier
		// does not.
		assertEquals("[Not Sure, Catastrophic, Silver, Platinum]", entries(young.metalTierSpinner).toString());
		// The saved drugs were asked for with the providers, several replies ago.
		assertTrue(young.drugsCheckBox.isEnabled());

		MyCurrentActivity older = filter(applicant("31"));
		select(older, R.id.day1, "Blue Columbine Insurance");
		assertEquals("[Not Sure, Silver, Platinum]", entries(older.metalTierSpinner).toString());
	}

	/**
	 * List rules: the price range keeps only the plans within it, each row with its own carrier's
	 * logo (the children screen left by Back with no count adds none); when no plan fits, "Try
	 * Again" shows the backend's reason and Ok closes the list.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void planListPriceRangeLogosAndNoPlanReason() throws Exception {
		// The household is one 45-year-old, with the children screen closed by Back.
		StopForPlanActivity quote = applicant("45");
		noChildren(quote);
		MyCurrentActivity filter = filter(quote);
		select(filter, R.id.day3, "$200 - $400");
		Result_Plan plans = search(filter);
		assertEquals("[Aspen Peak Bronze HMO 6000, $378.91, Front Range Mutual Bronze EPO 5500, $352.19]", rows(plans).toString());
		ListView list = plans.planList;
		waitFor(() -> list.getChildCount() == 2 && logo(list, 0) != null && logo(list, 1) != null);
		// With native graphics mode the decoded logos have real pixels, so the pixel at (10, 10)
		// tells each carrier's logo apart.
		assertEquals(0xFF2E7D32, logo(list, 0).getPixel(10, 10));
		assertEquals(0xFFEF6C00, logo(list, 1).getPixel(10, 10));

		// With "Under $200", no plan fits: the list shows the "Try Again" alert with the backend's
		// reason, and its negative button finishes the list.
		select(filter, R.id.day3, "Under $200");
		plans = search(filter);
		AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Try Again", shadowOf(reason).getTitle().toString());
		assertEquals("No plans match your choices (Under $200) in Denver County. Please change your choices.",
				shadowOf(reason).getMessage().toString());
		reason.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Result_Plan closed = plans;
		waitFor(closed::isFinishing);
	}

	/**
	 * Filter rule after the eligibility screens: Catastrophic is offered only when every member of
	 * the household they stored is 30 or under (each member's age is read, not the first one's).
	 */
	@Test
	public void eligibilityHouseholdCatastrophicNeedsEveryMemberYoung() throws Exception {
		// With ages 25 and 45 Catastrophic is missing, and with 25 and 28 it is offered, so the
		// second member's age is checked too.
		assertEquals("[Not Sure, Silver, Platinum]", eligibilityTiers("25", "45").toString());
		assertEquals("[Not Sure, Catastrophic, Silver, Platinum]", eligibilityTiers("25", "28").toString());
	}

	/** Blue Columbine's metal tiers on the filter the eligibility result opens for a household of two. */
	private List<String> eligibilityTiers(String age1, String age2) throws Exception {
		// What the eligibility screens (another job) leave before opening the filter: their
		// household, their mode flag, and the county's carriers that PlanFetchTask fetched.
		android.content.Context app = RuntimeEnvironment.getApplication();
		// The flag and the `income_plan_hendle` household are stored, and `getProviders` fetches
		// Denver's carriers before the filter is built directly, so it reads them when it starts.
		ConnectHealthApi.savePreference(app, "_flag_for_aptc_result_plan", "1");
		ConnectHealthApi.savePreference(app, "income_plan_hendle",
				"[{\"county_name\":\"Denver\",\"num_person\":\"2\",\"age1\":\"" + age1 + "\",\"age2\":\"" + age2 + "\"}]");
		new ConnectHealthApi(app).getProviders("Denver", "80202");
		MyCurrentActivity filter = Robolectric.buildActivity(MyCurrentActivity.class).setup().get();
		waitForDetails(filter);
		select(filter, R.id.day1, "Blue Columbine Insurance");
		return entries(filter.metalTierSpinner);
	}
}
