/*
 * Drives one Denver household of one through the income screen again and again, so one member's
 * answers serve many incomes. Each time it presses Back from the last eligibility pages, types an
 * income and continues. The result is the eligible programs as a space-joined string, plus the tax
 * credit's amount once the benchmark fetch fills it in. Tests that change the API property or the
 * default locale restore them in finally blocks, so later tests see the usual values.
 */
package com.evrenia;

import static com.evrenia.EligibilityTest.click;
import static com.evrenia.EligibilityTest.page;
import static com.evrenia.EligibilityTest.programs;
import static com.evrenia.EligibilityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the eligibility pages rest on, at their limits: IncomeDetailsActivity.determineEligibility
 * on the household's income ratios that ForwardClickListener computes, and the tax credit's bands
 * (EligibilityPageFragment.calculateSubsidy). One member in Denver (80202); for one person the
 * poverty line is 11670 a year and the CHP line 910 a month (of income less 5%).
 */
public class EligibilityRulesTest extends AppTestCase {

	/**
	 * Set by member and reused by every result call for the same household.
	 */
	private IncomeDetailsActivity incomeScreen;
	/**
	 * The last pages result opened, or null right after member; result presses Back on it so that
	 * the income screen is in front again.
	 */
	private DetailofeligibiltyActivity pages;

	/** A household of one member of the age and gender, up to the income screen with zip 80202. */
	private void member(int age, String gender) throws Exception {
		member(age, gender, false);
	}

	private void member(int age, String gender, boolean alaskaNative) throws Exception {
		incomeScreen = EligibilityTest.member(EligibilityTest.household(1), age, gender, alaskaNative, IncomeDetailsActivity.class);
		type(incomeScreen, R.id.income_zipcode, "80202");
		// The counties are fetched after the zip is typed, so waiting for the county list to show
		// keeps result from pressing Continue before a county exists.
		waitFor(() -> incomeScreen.countyLayout.getVisibility() == View.VISIBLE);
		// A fresh household has no pages yet, so the next result must not press Back.
		pages = null;
	}

	/**
	 * Back from the pages (if shown), the income typed, Continue: the programs the page shows, and
	 * the tax credit's monthly amount where it shows one.
	 */
	private String result(String income) throws Exception {
		if (pages != null) {
			pages.onBackPressed();
		}
		type(incomeScreen, R.id.enterincome, income);
		click(incomeScreen, R.id.contnue);
		DetailofeligibiltyActivity shown = next(incomeScreen, DetailofeligibiltyActivity.class);
		pages = shown;
		waitFor(() -> page(shown, 0) != null);
		String programs = programs(page(shown, 0));
		// Only a tax credit page gets a dollar amount, and it arrives after the benchmark fetch,
		// so the wait runs only then; e.g. 29174 gives "APTC CSR", then " $ 244.56" is appended.
		if (programs.startsWith("APTC")) {
			waitFor(() -> text(page(shown, 0), R.id.aptc2).startsWith("$"));
			programs += " " + text(page(shown, 0), R.id.aptc2);
		}
		return programs;
	}

	/** A failed benchmark fetch is told, and the last household's tax credit is not shown as this one's. */
	@Test
	public void aFailedBenchmarkFetchIsTold() throws Exception {
		member(40, "male");
		assertEquals("APTC CSR $ 244.56", result("29174"));
		String api = System.getProperty("evrenia.api");
		// With "down/" appended to the API base the benchmark fetch fails; the finally block puts
		// the property back for the tests after this one.
		System.setProperty("evrenia.api", api + "down/");
		try {
			pages.onBackPressed();
			type(incomeScreen, R.id.enterincome, "29000");
			click(incomeScreen, R.id.contnue);
			DetailofeligibiltyActivity shown = next(incomeScreen, DetailofeligibiltyActivity.class);
			waitFor(() -> page(shown, 0) != null && "unable to reach server".equals(ShadowToast.getTextOfLatestToast()));
			// The 244.56 from the run before must not stand on the new page.
			assertFalse(text(page(shown, 0), R.id.aptc2).startsWith("$"));
		} finally {
			System.setProperty("evrenia.api", api);
		}
	}

	/** An adult: Medicaid to 138% of the CHP line, cost sharing below 250%, tax credit below 400%. */
	@Test
	public void adultIncomeLimits() throws Exception {
		member(40, "male");
		// 15862 less 5% is 15068.90 a year, 1255.74 a month, 137.99% of 910; one more dollar band,
		// 15864, passes 138% and Medicaid ends.
		assertEquals("Medicaid", result("15862")); // CHP line 137.99%
		assertEquals("CSR", result("15864")); // CHP line 138.01%, poverty line 135.94%
		assertEquals("APTC CSR $ 244.56", result("29174")); // poverty line 249.99%
		assertEquals("APTC $ 244.55", result("29175")); // 250.00%
		assertEquals("APTC $ 70.73", result("46679")); // 399.99%
		// At exactly 400% of the poverty line, 46680 / 11670, every panel reads Not Eligible, so
		// the string is empty.
		assertEquals("", result("46680")); // 400.00%: not eligible
	}

	/** A child: Medicaid to 138%, CHP below 250% of the CHP line, then the tax credit from 250.01%; 18 is an adult. */
	@Test
	public void childIncomeLimits() throws Exception {
		member(10, "male");
		assertEquals("Medicaid", result("15862")); // CHP line 137.99%
		assertEquals("CHP", result("28735")); // 249.99%
		assertEquals("", result("28736")); // 250.00%, poverty line 246.24%
		// 250.02% of the poverty line: the child's benchmark 218.76 less 8.05% of income.
		assertEquals("APTC $ 23.03", result("29177"));
		assertEquals("CHP", result("20423"));
		// The same 20423 that gives a 10-year-old CHP gives an 18-year-old the adult programs, so
		// 18 falls on the adult side.
		member(18, "male");
		assertEquals("APTC CSR $ 150.40", result("20423"));
	}

	/**
	 * A pregnant woman: Medicaid to 138% of the CHP line, CHP below 250%, the tax credit above
	 * 250.01% of the poverty line.
	 */
	@Test
	public void pregnantIncomeLimits() throws Exception {
		member(40, "pregnant");
		assertEquals("Medicaid", result("15862")); // CHP line 137.99%
		assertEquals("CHP", result("16105")); // CHP line 140.10%, poverty line 138.00%
		assertEquals("CHP", result("28735")); // CHP line 249.99%
		assertEquals("APTC $ 244.54", result("29177")); // poverty line 250.02%
	}

	/**
	 * An Alaska Native child: the tax credit's band is of the poverty line; after an income over
	 * 400% a lower one is judged on its own. A pregnant Alaska Native woman: CHP above 138.01%.
	 */
	@Test
	public void alaskaNativeIncomeLimits() throws Exception {
		member(10, "male", true);
		assertEquals("APTC $ 0.00", result("46000")); // CHP line 400.18%, poverty line 394.17%
		assertEquals("", result("47000")); // poverty line 402.74%
		assertEquals("Medicaid", result("15862")); // CHP line 137.99%
		member(40, "pregnant", true);
		assertEquals("CHP", result("15868")); // CHP line 138.05%
	}

	/** Where numbers take a decimal comma, the rules and the tax credit are the same. */
	@Test
	public void decimalCommaLocale() throws Exception {
		Locale locale = Locale.getDefault();
		// Locale.GERMANY formats the amount with a decimal comma; the income typed has no
		// decimals, so only the shown amount changes.
		Locale.setDefault(Locale.GERMANY);
		try {
			member(40, "male");
			assertEquals("APTC CSR $ 244,56", result("29174"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	/**
	 * The tax credit: the benchmark 440.27 (age 40) less a share of income that rises from 3% at
	 * 133% of the poverty line to 4% at 150, 6.3% at 200, 8.05% at 250, 9.5% at 300 and stays 9.5%
	 * to 400 (the ratio rounded to a whole percent).
	 */
	@Test
	public void taxCreditBands() throws Exception {
		member(40, "male");
		// 16922 / 11670 rounds to 145%, and 3% + 12/17 of 1% is 3.706%; 16922 × 3.706% / 12 =
		// 52.26 a month, and 440.27 − 52.26 = 388.01.
		assertEquals("APTC CSR $ 388.01", result("16922")); // 145%: 3.706%
		assertEquals("APTC CSR $ 352.62", result("20423")); // 175%: 5.15%
		assertEquals("APTC CSR $ 283.27", result("26258")); // 225%: 7.175%
		assertEquals("APTC $ 205.59", result("32093")); // 275%: 8.775%
		assertEquals("APTC $ 116.91", result("40845")); // 350%: 9.5%
	}
}
