/*
 * Checks that each benefit button on Plan_Detail starts the expected screen, and that the screen
 * shows the expected texts once its data arrives. opens clicks a button, takes the started
 * activity with next, and waits until PlanDetailTest.shows accepts the listed rows. On timeout it
 * fails with every text the screen shows. The plans are opened with
 * PlanDetailTest.openFromPlanList under this test's device id, and the expected texts are the
 * backend's data for those plans.
 */
package com.evrenia;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;

/** The fourteen benefit screens Plan_Detail opens, each filled by its task for the plan. */
public class BenefitScreensTest extends AppTestCase {

	/**
	 * Returns the screen so a caller can check more of its texts, as limitRowsOfAPlanWithFewerTabs
	 * does.
	 */
	private static Activity opens(Plan_Detail detail, int button, Class<? extends Activity> type, String... rows)
			throws Exception {
		// Every call clicks on the same detail screen, and next consumes the activity it started,
		// so screens opened earlier do not get in the way.
		detail.findViewById(button).performClick();
		Activity screen = next(detail, type);
		try {
			waitFor(() -> PlanDetailTest.shows(screen, rows));
		} catch (AssertionError e) {
			// Replaces the bare timeout with the screen class and its visible texts, so a failing
			// run shows what was on screen.
			throw new AssertionError(type.getSimpleName() + " shows " + texts(screen.getWindow().getDecorView()));
		}
		return screen;
	}

	@Test
	public void allFourteenFromPlanDetail() throws Exception {
		// The detail screen is opened once, and every button below is clicked on it.
		Plan_Detail detail = PlanDetailTest.openFromPlanList(deviceId, PlanDetailTest.GOLD);
		// Each block lists a category, the Copay and Coinsurance labels, each followed by its
		// in-network and out-of-network values, and on some screens a Limit Quantity row.
		opens(detail, R.id.layout_plan_benfits, Deductible_Variance.class,
				"Allergy Testing", "Copay", "$40", "$80", "Coinsurance", "No Charge", "20%",
				"X-rays and Diagnostic Imaging", "Copay", "No Charge", "Not Applicable", "Coinsurance", "20%", "40%");
		opens(detail, R.id.layout_plan_brochure, Benefits_Variance.class, "ADDITIONAL BENEFITS", "Call", "Benefit",
				"In-Network", "Out-of-Network", "Acupuncture", "Copay", "$40", "$80", "Coinsurance", "No Charge", "20%",
				"Limit Quantity", "12 visits per year");
		opens(detail, R.id.plan_Benefits, Benifit_Data.class, "MATERNITY", "Call", "Benefit", "In-Network",
				"Out-of-Network", "Prenatal and Postnatal Care", "Coinsurance", "No Charge", "50%", "Copay", "No Charge",
				"Not Applicable", "Delivery and All Inpatient Services for Maternity Care", "Copay", "No Charge",
				"Not Applicable", "Coinsurance", "20%", "40%");
		opens(detail, R.id.plan_Max_Variance, Max_Variance.class, "Transplant", "Copay", "No Charge",
				"Not Applicable", "Coinsurance", "20%", "40%", "Radiation");
		opens(detail, R.id.plan_summary1, Major_service.class, "Major Services", "Call", "Service", "In-Network",
				"Out-of-Network", "Oral Surgery", "Copay", "No Charge", "Not Applicable", "Coinsurance", "50%", "60%");
		opens(detail, R.id.plan_summary2, MedialDeviec.class, "Hearing Aids", "Copay", "No Charge",
				"Not Applicable", "Coinsurance", "20%", "40%", "Limit Quantity", "1 per ear every 3 years");
		opens(detail, R.id.plan_summary3, Emercency.class, "Urgent Care Centers or Facilities", "Copay", "$50",
				"$100", "Coinsurance", "No Charge", "20%", "Emergency Room Services", "Copay", "$200", "$200",
				"Coinsurance", "20%", "20%");
		opens(detail, R.id.plan_summary4, Priscription.class, "Non-Preferred Brand Drugs", "Copay", "$70", "$140",
				"Coinsurance", "No Charge", "20%", "Generic Drugs", "Copay", "$10", "$20");
		opens(detail, R.id.plan_summary5, HabilitativeRe.class, "Outpatient Rehabilitation Services", "Copay",
				"$20", "$40", "Coinsurance", "No Charge", "20%", "Limit Quantity", "30 visits per year");
		opens(detail, R.id.plan_summary6, HOMECare.class, "Home Health Care Services", "Copay", "No Charge",
				"Not Applicable", "Coinsurance", "20%", "40%", "Limit Quantity", "100 visits per year");
		opens(detail, R.id.plan_summary7, Facilities_two.class, "Skilled Nursing Facility", "Copay", "No Charge",
				"Not Applicable", "Coinsurance", "20%", "40%", "Limit Quantity", "25 days per year");
		opens(detail, R.id.plan_summary8, MentalHealth.class, "Mental/Behavioral Health Outpatient Services",
				"Copay", "$20", "$40", "Coinsurance", "No Charge", "20%");
		opens(detail, R.id.plan_summary9, ProvideOfficeVisit.class, "Preventive Care/Screening/Immunization",
				"Copay", "No Charge", "Not Applicable", "Coinsurance", "No Charge", "50%",
				"Other Practitioner Office Visit (Nurse,Physician Assistant)");
		// Each limit row stands under its own category.
		opens(detail, R.id.plan_summary10, DentalVision_two.class, "Dental Check-Up for Children", "Copay",
				"No Charge", "Not Applicable", "Coinsurance", "No Charge", "20%", "Limit Quantity", "2 visits per year",
				"Basic Dental Care – Child", "Copay", "No Charge", "Not Applicable", "Coinsurance", "No Charge", "20%",
				"Routine Eye Exam (Adult)");
	}

	/** A plan with fewer optional tabs: limit rows show only where a limit applies, each under its category. */
	@Test
	public void limitRowsOfAPlanWithFewerTabs() throws Exception {
		// Uses a plan whose additional benefits have no limit, to check that limit rows appear
		// only where the data has them.
		Plan_Detail detail = PlanDetailTest.openFromPlanList(deviceId, "Front Range Mutual Bronze EPO 5500");
		Activity additional = opens(detail, R.id.layout_plan_brochure, Benefits_Variance.class, "ADDITIONAL BENEFITS", "Call", "Benefit",
				"In-Network", "Out-of-Network", "Abortion for Which Public Funding is Prohibited", "Copay", "No Charge",
				"Not Covered", "Coinsurance", "40%", "Not Covered");
		// texts covers the whole visible window, so any Limit Quantity row on this screen fails
		// the test.
		assertFalse(texts(additional.getWindow().getDecorView()).contains("Limit Quantity"));
		// The eye exam block and the dental check-up block each carry their own limit: 1 exam per
		// year and 2 visits per year.
		opens(detail, R.id.plan_summary10, DentalVision_two.class, "Routine Eye Exam for Children", "Copay",
				"No Charge", "Not Covered", "Coinsurance", "No Charge", "Not Covered", "Limit Quantity",
				"1 exam per year", "Dental Check-Up for Children", "Copay", "No Charge", "Not Covered", "Coinsurance",
				"No Charge", "Not Covered", "Limit Quantity", "2 visits per year");
	}

	/** Dental and vision tabs that come in another order than the screen's blocks: each block shows its own tab. */
	@Test
	public void dentalTabsInAnotherOrder() throws Exception {
		// For this plan, the eye exam block is expected before the dental check-up block, followed
		// by Basic Dental Care – Child.
		Plan_Detail detail = PlanDetailTest.openFromPlanList(deviceId, "Aspen Peak Silver HMO 3000");
		opens(detail, R.id.plan_summary10, DentalVision_two.class, "Routine Eye Exam for Children", "Copay",
				"No Charge", "Not Covered", "Coinsurance", "No Charge", "Not Covered", "Limit Quantity",
				"1 exam per year", "Dental Check-Up for Children", "Copay", "No Charge", "Not Covered", "Coinsurance",
				"No Charge", "Not Covered", "Limit Quantity", "2 visits per year", "Basic Dental Care – Child");
	}
}
