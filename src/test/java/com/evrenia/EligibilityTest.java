/*
 * Walks the app's screens under Robolectric as a user would: the household size, each member's two
 * question screens, the income and zip screen, the pager of eligibility pages, then the plan
 * search or the way home. The static helpers here are shared with EligibilityRulesTest; each
 * returns the activity the last click started, and the next helper carries on from it. Much of
 * what is checked lives between activities, in static fields such as
 * IncomeDetailsActivity.personList and DetailofeligibiltyActivity.pager and in preferences read
 * through ConnectHealthApi.getPreference. That is why a new household must be shown not to take
 * the last one's credit, cost sharing or county.
 */
package com.evrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The eligibility flow: household, members, income and zip, the eligibility pages. */
public class EligibilityTest extends AppTestCase {

	// ------------------------------------------------------------------ helpers

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		waitFor(() -> true);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The family screen with the household size set by the plus button, continued. */
	static PrimaryApplicantMainActivity household(int size) throws Exception {
		// The screen opens at one member, so size − 1 plus clicks give the size and household(1)
		// continues at once; householdSize shows two clicks reading 3.
		FamilyDetailsActivity family = Robolectric.buildActivity(FamilyDetailsActivity.class).setup().get();
		for (int i = 1; i < size; i++) {
			click(family, R.id.familyplus);
		}
		click(family, R.id.fimaly_Continue);
		return next(family, PrimaryApplicantMainActivity.class);
	}

	/**
	 * Answers one member's two screens: age, gender ("male", "female" or "pregnant"), a US
	 * citizen and state resident; then not Alaska Native, tobacco, not blind, not incarcerated, no
	 * other coverage. Returns the activity Continue opened.
	 */
	static <T extends Activity> T member(PrimaryApplicantMainActivity applicant, int age, String gender,
			Class<T> then) throws Exception {
		return member(applicant, age, gender, false, then);
	}

	/** As above, Alaska Native or not. */
	static <T extends Activity> T member(PrimaryApplicantMainActivity applicant, int age, String gender,
			boolean alaskaNative, Class<T> then) throws Exception {
		type(applicant, R.id.primarydateofbirth1, "" + age);
		// Any gender other than "male" picks the second radio; the pregnancy question is answered
		// only if that pick revealed it, "pregnant" taking its first radio and anything else its
		// second.
		click(applicant, gender.equals("male") ? R.id.primarygenderradio1 : R.id.primarygenderradio2);
		if (!gender.equals("male") && applicant.pregnantLayout.getVisibility() == View.VISIBLE) {
			click(applicant, gender.equals("pregnant") ? R.id.primarymemberradio1 : R.id.primarymemberradio2);
		}
		click(applicant, R.id.primarystateradio1);
		((Spinner) applicant.findViewById(R.id.primarystatus)).setSelection(1);
		waitFor(() -> true);
		click(applicant, R.id.contnue);
		ContectFnActivity questions = next(applicant, ContectFnActivity.class);
		// radio1 or radio2 answers the Alaska Native question; radio4, radio6, radio10 and radio12
		// give the fixed answers to the other four.
		click(questions, alaskaNative ? R.id.contect_fn_radio1 : R.id.contect_fn_radio2);
		click(questions, R.id.contect_fn_radio4);
		click(questions, R.id.contect_fn_radio6);
		click(questions, R.id.contect_fn_radio10);
		click(questions, R.id.contect_fn_radio12);
		click(questions, R.id.contnue);
		return next(questions, then);
	}

	/** The income screen: zip typed (its counties fetched), then the income; Continue pressed. */
	static DetailofeligibiltyActivity income(IncomeDetailsActivity incomeScreen, String zip, String income)
			throws Exception {
		type(incomeScreen, R.id.income_zipcode, zip);
		// The counties come from a lookup after the zip is typed, so the income is typed only once
		// the county list shows.
		waitFor(() -> incomeScreen.countyLayout.getVisibility() == View.VISIBLE);
		type(incomeScreen, R.id.enterincome, income);
		click(incomeScreen, R.id.contnue);
		DetailofeligibiltyActivity pages = next(incomeScreen, DetailofeligibiltyActivity.class);
		waitFor(() -> page(pages, 0) != null);
		return pages;
	}

	/** The view of the eligibility page at the position, once the pager has built it. */
	static View page(DetailofeligibiltyActivity pages, int position) {
		// FragmentPagerAdapter tags each page's fragment "android:switcher:" + pager id + ":" +
		// position; null means the pager has not built that page yet, which callers poll for with
		// waitFor.
		android.support.v4.app.Fragment f = pages.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
		return f == null ? null : f.getView();
	}

	/** The programs a page shows as eligible (its panels not marked "Not Eligible"), e.g. "APTC CSR". */
	static String programs(View page) {
		String out = "";
		// Panels are read in the order APTC, CSR, CHP, Medicaid, so results compare as fixed
		// strings such as "APTC CSR"; a page eligible for none gives "".
		int[] panels = { R.id.aptc2, R.id.csr2, R.id.CHP2, R.id.Medicaid2 };
		String[] names = { "APTC", "CSR", "CHP", "Medicaid" };
		for (int i = 0; i < panels.length; i++) {
			if (!((TextView) page.findViewById(panels[i])).getText().toString().equals("Not Eligible")) {
				out += (out.isEmpty() ? "" : " ") + names[i];
			}
		}
		return out;
	}

	static void select(Spinner spinner, String item) {
		// Items are matched with equals, so the adapter must hold equal strings; with no match the
		// selection is left as it was, and with two the later one is chosen.
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			if (spinner.getAdapter().getItem(i).equals(item)) {
				spinner.setSelection(i);
			}
		}
		waitFor(() -> true);
	}

	static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	// ------------------------------------------------------------------ jobs

	/** Job 1: the household size with + and -; Continue at 0 is refused. */
	@Test
	public void householdSize() throws Exception {
		FamilyDetailsActivity family = Robolectric.buildActivity(FamilyDetailsActivity.class).setup().get();
		TextView total = (TextView) family.findViewById(R.id.familytotal);
		// The image-only controls show their words.
		assertTrue(texts(family.getWindow().getDecorView()).containsAll(java.util.List.of("Home", "Call", "\u2212", "+")));
		click(family, R.id.familyplus);
		click(family, R.id.familyplus);
		assertEquals("3", total.getText().toString());
		click(family, R.id.familymins);
		click(family, R.id.familymins);
		click(family, R.id.familymins);
		// Three clicks from 3 reach 0, so minus goes down to zero; two plus clicks later give 2,
		// which is stored as the "total" preference.
		assertEquals("0", total.getText().toString());
		click(family, R.id.fimaly_Continue);
		assertEquals("Please select at least one", toast());
		assertEquals(null, shadowOf(family).peekNextStartedActivity());
		click(family, R.id.familyplus);
		click(family, R.id.familyplus);
		click(family, R.id.fimaly_Continue);
		PrimaryApplicantMainActivity applicant = next(family, PrimaryApplicantMainActivity.class);
		assertTrue(texts(applicant.getWindow().getDecorView()).contains("PRIMARY APPLICANT (Member 1)"));
		assertEquals("2", ConnectHealthApi.getPreference(applicant, "total"));
	}

	/**
	 * Job 2: each member's questions, refused in the code's order while one is missing; Back
	 * returns to the member before.
	 */
	@Test
	public void memberQuestions() throws Exception {
		PrimaryApplicantMainActivity applicant = household(2);
		// Each refusal names the first missing answer in the order the screen checks them:
		// citizenship, age, a zero age, gender, residency, then pregnancy; each answer given moves
		// the toast on to the next.
		click(applicant, R.id.contnue);
		assertEquals("Please select your citizenship", toast());
		((Spinner) applicant.findViewById(R.id.primarystatus)).setSelection(1);
		waitFor(() -> true);
		click(applicant, R.id.contnue);
		assertEquals("Please enter your age", toast());
		type(applicant, R.id.primarydateofbirth1, "0");
		click(applicant, R.id.contnue);
		assertEquals("Please enter age greater then zero", toast());
		type(applicant, R.id.primarydateofbirth1, "30");
		click(applicant, R.id.contnue);
		assertEquals("Please enter your gender", toast());
		assertEquals(View.GONE, applicant.pregnantLayout.getVisibility());
		click(applicant, R.id.primarygenderradio2);
		assertEquals(View.VISIBLE, applicant.pregnantLayout.getVisibility());
		click(applicant, R.id.contnue);
		assertEquals("Please enter your state resident", toast());
		click(applicant, R.id.primarystateradio2);
		// Answering not a resident reveals the temporary question, and Continue is still refused
		// with the residency message until resident is picked.
		assertEquals(View.VISIBLE, applicant.temporaryLayout.getVisibility());
		click(applicant, R.id.contnue);
		assertEquals("Please enter your state resident", toast());
		click(applicant, R.id.primarystateradio1);
		click(applicant, R.id.contnue);
		assertEquals("Please select pregnant  or not", toast());
		click(applicant, R.id.primarymemberradio2);
		click(applicant, R.id.contnue);

		ContectFnActivity questions = next(applicant, ContectFnActivity.class);
		assertEquals("PRIMARY APPLICANT(Member 1)", ((TextView) questions.findViewById(R.id.contectfn)).getText().toString());
		click(questions, R.id.contnue);
		assertEquals("Please select tabbco use, yes or no ", toast());
		click(questions, R.id.contect_fn_radio4);
		click(questions, R.id.contnue);
		assertEquals("Please select  if bilndness, yes or no", toast());
		click(questions, R.id.contect_fn_radio6);
		click(questions, R.id.contnue);
		assertEquals("Please select  if Alaska indian, yes or no", toast());
		click(questions, R.id.contect_fn_radio2);
		click(questions, R.id.contnue);
		assertEquals("Please select if Incarcerated, yes or no", toast());
		click(questions, R.id.contect_fn_radio10);
		click(questions, R.id.contnue);
		assertEquals("Please select MEC state yes or no", toast());
		click(questions, R.id.contect_fn_radio12);
		// Back to the member's first screen and on again: the answers given are shown again.
		click(questions, R.id.back_one);
		assertTrue(questions.isFinishing());
		click(applicant, R.id.contnue);
		questions = next(applicant, ContectFnActivity.class);
		assertTrue(((RadioButton) questions.findViewById(R.id.contect_fn_radio12)).isChecked());
		click(questions, R.id.contnue);

		PrimaryApplicantMainActivity second = next(questions, PrimaryApplicantMainActivity.class);
		assertTrue(texts(second.getWindow().getDecorView()).contains("PRIMARY APPLICANT (Member 2)"));
		// Member 1's answer to the pregnancy question is not taken for member 2's.
		type(second, R.id.primarydateofbirth1, "31");
		click(second, R.id.primarygenderradio2);
		click(second, R.id.primarystateradio1);
		((Spinner) second.findViewById(R.id.primarystatus)).setSelection(1);
		waitFor(() -> true);
		click(second, R.id.contnue);
		assertEquals("Please select pregnant  or not", toast());
		assertEquals(null, shadowOf(second).peekNextStartedActivity());
		click(second, R.id.back_one);
		assertTrue(second.isFinishing());
		// Closing member 2's screen by Back leaves the "i" preference at "1" while member 1's
		// questions stay open beneath.
		assertEquals("1", ConnectHealthApi.getPreference(questions, "i"));
		// Back on member 1's questions, which keep their answers: Continue leads to member 2 again,
		// with the answers given there.
		click(questions, R.id.contnue);
		PrimaryApplicantMainActivity again = next(questions, PrimaryApplicantMainActivity.class);
		assertTrue(texts(again.getWindow().getDecorView()).contains("PRIMARY APPLICANT (Member 2)"));
		assertEquals("31", ((EditText) again.findViewById(R.id.primarydateofbirth1)).getText().toString());
		assertTrue(((RadioButton) again.findViewById(R.id.primarygenderradio2)).isChecked());
		assertTrue(((RadioButton) again.findViewById(R.id.primarystateradio1)).isChecked());
		// Member 1's second-screen answers are kept as text under "Contect_fn_forward_hendle",
		// with keys suffixed by the member number, here Blindness1 set to no.
		assertTrue(ConnectHealthApi.getPreference(questions, "Contect_fn_forward_hendle").contains("\"Blindness1\":\"no\""));
		// Naturalized, not pregnant, not a resident but here for now: these answers come back too.
		((Spinner) again.findViewById(R.id.primarystatus)).setSelection(3);
		click(again, R.id.primarymemberradio2);
		click(again, R.id.primarystateradio2);
		click(again, R.id.primarymemberradio5);
		click(again, R.id.back_one);
		click(questions, R.id.contnue);
		PrimaryApplicantMainActivity third = next(questions, PrimaryApplicantMainActivity.class);
		assertEquals(3, ((Spinner) third.findViewById(R.id.primarystatus)).getSelectedItemPosition());
		assertTrue(((RadioButton) third.findViewById(R.id.primarystateradio2)).isChecked());
		assertTrue(((RadioButton) third.findViewById(R.id.primarymemberradio5)).isChecked());
		// Another citizenship picked instead: that one comes back.
		((Spinner) third.findViewById(R.id.primarystatus)).setSelection(1);
		waitFor(() -> true);
		click(third, R.id.back_one);
		click(questions, R.id.contnue);
		PrimaryApplicantMainActivity fourth = next(questions, PrimaryApplicantMainActivity.class);
		assertEquals(1, ((Spinner) fourth.findViewById(R.id.primarystatus)).getSelectedItemPosition());
	}

	/**
	 * Job 3: the zip's counties, the income; Continue shows one page per member with its programs,
	 * the tax credit's monthly amount from the backend's benchmark premium; the arrows move.
	 */
	@Test
	public void incomeAndPages() throws Exception {
		PrimaryApplicantMainActivity applicant = household(2);
		PrimaryApplicantMainActivity child = member(applicant, 40, "male", PrimaryApplicantMainActivity.class);
		IncomeDetailsActivity incomeScreen = member(child, 10, "female", IncomeDetailsActivity.class);
		click(incomeScreen, R.id.contnue);
		assertEquals("Please enter your income", toast());
		type(incomeScreen, R.id.income_zipcode, "99999");
		// An unknown zip is answered with a toast after its lookup and keeps the county list
		// hidden.
		waitFor(() -> "Please enter valid zip code".equals(toast()));
		assertEquals(View.GONE, incomeScreen.countyLayout.getVisibility());
		type(incomeScreen, R.id.income_zipcode, "80002");
		waitFor(() -> incomeScreen.countyLayout.getVisibility() == View.VISIBLE);
		// Zip 80002 spans two counties, listed in this order.
		assertEquals("[Jefferson, Adams]", entries(IncomeDetailsActivity.countySpinner).toString());
		type(incomeScreen, R.id.income_zipcode, "80202");
		waitFor(() -> texts(incomeScreen.countyLayout).contains("Denver"));
		// With a zip and county but no income, Continue is still refused.
		click(incomeScreen, R.id.contnue);
		assertEquals("Please enter your income", toast());

		DetailofeligibiltyActivity pages = income(incomeScreen, "80202", "30000");
		View first = page(pages, 0);
		assertEquals("Primary Applicant1", text(first, R.id.eligiblityname));
		assertEquals("APTC CSR", programs(first));
		// 30000 a year for 2 is 190.72% of the poverty line: 440.27 benchmark less 5.886% of income a month.
		waitFor(() -> text(first, R.id.aptc2).startsWith("$"));
		// 30000 for 2 is 190.72% of the poverty line, 191% once rounded, so the share is 4% +
		// 41/50 of 2.3% = 5.886%; 30000 × 5.886% / 12 = 147.15, and 440.27 − 147.15 = 293.12.
		assertEquals("$ 293.12", text(first, R.id.aptc2));
		// On the first page the previous control moves the pager to item 1, and previous_hov on
		// the second page brings it back to 0.
		first.findViewById(R.id.previous).performClick();
		waitFor(() -> DetailofeligibiltyActivity.pager.getCurrentItem() == 1 && page(pages, 1) != null);
		View second = page(pages, 1);
		assertEquals("Applicant2", text(second, R.id.eligiblityname));
		assertEquals("CHP", programs(second));
		second.findViewById(R.id.previous_hov).performClick();
		waitFor(() -> DetailofeligibiltyActivity.pager.getCurrentItem() == 0);
		// Turned, the pages show the same members.
		ActivityController<DetailofeligibiltyActivity> turned = Robolectric.buildActivity(DetailofeligibiltyActivity.class).setup();
		waitFor(() -> page(turned.get(), 0) != null);
		turned.recreate();
		waitFor(() -> page(turned.get(), 0) != null);
		assertEquals("Primary Applicant1", text(page(turned.get(), 0), R.id.eligiblityname));
		assertEquals("APTC CSR", programs(page(turned.get(), 0)));
	}

	/**
	 * The income screen, left by Back and opened again, shows the income and county it was left
	 * with; a zip with no county or another county list does not bring the old county back; no
	 * focused field is needed for Back or Continue.
	 */
	@Test
	public void incomeKeptOnBack() throws Exception {
		IncomeDetailsActivity incomeScreen = member(household(1), 40, "male", IncomeDetailsActivity.class);
		type(incomeScreen, R.id.income_zipcode, "80002");
		waitFor(() -> incomeScreen.countyLayout.getVisibility() == View.VISIBLE);
		select(IncomeDetailsActivity.countySpinner, "Adams");
		type(incomeScreen, R.id.enterincome, "30000");
		// With no focused view, Back must still close the screen.
		shadowOf(incomeScreen).setCurrentFocus(null);
		click(incomeScreen, R.id.back_one);
		assertTrue(incomeScreen.isFinishing());

		// A fresh income screen shows the income typed before, and retyping 80002 brings back
		// Adams rather than the list's first county.
		IncomeDetailsActivity again = Robolectric.buildActivity(IncomeDetailsActivity.class).setup().get();
		assertEquals("30000", ((EditText) again.findViewById(R.id.enterincome)).getText().toString());
		type(again, R.id.income_zipcode, "80002");
		waitFor(() -> again.countyLayout.getVisibility() == View.VISIBLE);
		assertEquals("Adams", IncomeDetailsActivity.countySpinner.getSelectedItem());
		type(again, R.id.income_zipcode, "99999");
		waitFor(() -> "Please enter valid zip code".equals(toast()));
		click(again, R.id.contnue);
		// After an invalid zip the earlier valid one no longer counts, so Continue asks for a
		// zipcode and starts nothing.
		assertEquals("Please enter a zipcode", toast());
		assertEquals(null, shadowOf(again).peekNextStartedActivity());
		type(again, R.id.income_zipcode, "80202");
		waitFor(() -> texts(again.countyLayout).contains("Denver"));
		shadowOf(again).setCurrentFocus(null);
		// A touch while nothing is focused must be handled and return true.
		assertTrue(again.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
		click(again, R.id.contnue);
		next(again, DetailofeligibiltyActivity.class);
		// The county saved is Denver from the last zip, not Adams from the first.
		assertEquals("Denver", ConnectHealthApi.getPreference(again, "county_name"));
	}

	/** One adult of 40 earning 35000 in Denver: a tax credit page of $ 163.19 a month. */
	static DetailofeligibiltyActivity singleAdultPages() throws Exception {
		IncomeDetailsActivity incomeScreen = member(household(1), 40, "male", IncomeDetailsActivity.class);
		DetailofeligibiltyActivity pages = income(incomeScreen, "80202", "35000");
		// 35000 / 11670 rounds to 300%, where the share is 9.5%: 35000 × 9.5% / 12 = 277.08, and
		// 440.27 − 277.08 = 163.19.
		waitFor(() -> text(page(pages, 0), R.id.aptc2).startsWith("$"));
		assertEquals("$ 163.19", text(page(pages, 0), R.id.aptc2));
		return pages;
	}

	static void confirm(View page, int radio) {
		page.findViewById(radio).performClick();
		// The radio only asks; the dialog's positive button carries out the choice.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to leave this page? ", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
	}

	/** Job 4: looking for plans leads through the carriers and the filter to plans less the subsidy. */
	@Test
	public void plansLessTheSubsidy() throws Exception {
		// Age 40 Silver premiums 423.98, 440.27, 455.10 less the 163.19 tax credit.
		String shown = silverPlans(singleAdultPages());
		// Each premium less 163.19: 423.98 gives 260.79, 440.27 gives 277.08, and 455.10 gives
		// 291.91.
		assertTrue(shown, shown.contains("Aspen Peak Silver HMO 3000, $260.79"));
		assertTrue(shown, shown.contains("Front Range Mutual Silver EPO 2000, $277.08"));
		assertTrue(shown, shown.contains("Blue Columbine Silver PPO 2500, $291.91"));
	}

	/** A new household after one with a tax credit is not priced less the last one's credit. */
	@Test
	public void newHouseholdGetsNoTaxCreditOfTheLast() throws Exception {
		singleAdultPages();
		// At 90000 nothing is eligible, so the plans must show their full premiums, not the
		// premiums less the 163.19 of the household before.
		DetailofeligibiltyActivity pages = income(member(household(1), 40, "male", IncomeDetailsActivity.class), "80202", "90000");
		assertEquals("", programs(page(pages, 0)));
		String shown = silverPlans(pages);
		assertTrue(shown, shown.contains("Aspen Peak Silver HMO 3000, $423.98"));
		assertTrue(shown, shown.contains("Blue Columbine Silver PPO 2500, $455.10"));
	}

	/** A new household after one with cost sharing is not given the last one's cost sharing. */
	@Test
	public void newHouseholdGetsNoCostSharingOfTheLast() throws Exception {
		assertEquals("APTC CSR", programs(page(income(member(household(1), 40, "male", IncomeDetailsActivity.class), "80202", "20423"), 0)));
		// 20423 is 175% of the poverty line, with cost sharing; 32093 is 275%, above the 250%
		// limit, so CSR must not carry over from the first household.
		assertEquals("APTC", programs(page(income(member(household(1), 40, "male", IncomeDetailsActivity.class), "80202", "32093"), 0)));
	}

	/** From the first page: look for plans, Silver on the filter; what the three plans' rows show. */
	static String silverPlans(DetailofeligibiltyActivity pages) throws Exception {
		confirm(page(pages, 0), R.id.prescreen_radio1);
		MyCurrentActivity filter = next(pages, MyCurrentActivity.class);
		Spinner carriers = (Spinner) filter.findViewById(R.id.day1);
		assertEquals("[Not Sure, Aspen Peak Health, Blue Columbine Insurance, Front Range Mutual]", entries(carriers).toString());
		Spinner tiers = (Spinner) filter.findViewById(R.id.day4);
		// The tier list fills after the filter opens, so the test waits for Silver before picking
		// it, and then for the static selectedMetalTier to take it.
		waitFor(() -> tiers.getAdapter() != null && entries(tiers).contains("Silver"));
		select(tiers, "Silver");
		waitFor(() -> "Silver".equals(MyCurrentActivity.selectedMetalTier));
		click(filter, R.id.stop_next);

		Result_Plan results = next(filter, Result_Plan.class);
		ListView list = (ListView) results.findViewById(R.id.result_plan_list);
		// Exactly three Silver plans are expected; rows are built through the adapter with no
		// recycled view, so their text does not depend on which rows the list has laid out.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		String shown = "";
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			shown += texts(row) + " ";
		}
		return shown;
	}

	/** Job 4: the other choice returns home and clears the flow. */
	@Test
	public void startOver() throws Exception {
		DetailofeligibiltyActivity pages = singleAdultPages();
		confirm(page(pages, 0), R.id.prescreen_radio2);
		Intent home = shadowOf(pages).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Home is started with CLEAR_TOP, and the pages, the family screen held by
		// ConnectHealthApi and the static person list are all cleared.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(pages.isFinishing());
		assertTrue(ConnectHealthApi.familyDetailsActivity.isFinishing());
		assertEquals(0, IncomeDetailsActivity.personList.size());
		// A new household starts afresh: a child alone, in CHP, is not asked to look for plans.
		IncomeDetailsActivity incomeScreen = member(household(1), 10, "male", IncomeDetailsActivity.class);
		View child = page(income(incomeScreen, "80202", "20423"), 0);
		assertEquals("CHP", programs(child));
		// A child whose only program is CHP gets no question about looking for plans.
		assertEquals(View.GONE, child.findViewById(R.id.prescreen_question).getVisibility());
	}

	/** Job 5: the prescreen results the host can start list the members and open their page. */
	@Test
	public void prescreenResults() throws Exception {
		PrimaryApplicantMainActivity applicant = household(2);
		PrimaryApplicantMainActivity child = member(applicant, 40, "male", PrimaryApplicantMainActivity.class);
		income(member(child, 10, "female", IncomeDetailsActivity.class), "80202", "30000");

		// Built after the flow, the results screen lists the members the flow left behind; the
		// second row shows only Applicant2.
		PrescreenResultsActivity results = Robolectric.buildActivity(PrescreenResultsActivity.class).setup().get();
		ListView list = (ListView) results.findViewById(R.id.eligiblitylist);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("[Applicant2]", texts(list.getAdapter().getView(1, null, list)).toString());
		// Clicking row 1 opens the pages with the pager already on item 1.
		shadowOf(list).performItemClick(1);
		DetailofeligibiltyActivity pages = next(results, DetailofeligibiltyActivity.class);
		waitFor(() -> page(pages, 1) != null);
		assertEquals(1, DetailofeligibiltyActivity.pager.getCurrentItem());
		assertEquals("Applicant2", text(page(pages, 1), R.id.eligiblityname));
		assertEquals("CHP", programs(page(pages, 1)));
	}
}
