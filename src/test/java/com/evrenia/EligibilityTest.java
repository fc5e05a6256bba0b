package com.evrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The eligibility flow: household, members, income and zip, the eligibility pages. */
public class EligibilityTest extends AppTestCase {

	// ------------------------------------------------------------------ helpers

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		waitFor(() -> true);
	}

	private static void type(Activity a, int id, String text) {
		EditText field = (EditText) a.findViewById(id);
		field.requestFocus();
		field.setText(text);
		waitFor(() -> true);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The family screen with the household size set by the plus button, continued. */
	static PrimaryApplicantMainActivity household(int size) throws Exception {
		FamilyDetailsActivity family = Robolectric.buildActivity(FamilyDetailsActivity.class).setup().get();
		for (int i = 1; i < size; i++) {
			click(family, R.id.familyplus);
		}
		click(family, R.id.fimaly_Continue);
		return next(family, PrimaryApplicantMainActivity.class);
	}

	/**
	 * Answers one member's two screens: age, gender ("male", "female" or "pregnant"), a US
	 * citizen and state resident; then Alaska Native, tobacco, not blind, not incarcerated, no
	 * other coverage. Returns the activity Continue opened.
	 */
	static <T extends Activity> T member(PrimaryApplicantMainActivity applicant, int age, String gender,
			boolean alaskaNative, Class<T> then) throws Exception {
		type(applicant, R.id.primarydateofbirth1, "" + age);
		click(applicant, gender.equals("male") ? R.id.primarygenderradio1 : R.id.primarygenderradio2);
		if (!gender.equals("male") && applicant.memberLayout.getVisibility() == View.VISIBLE) {
			click(applicant, gender.equals("pregnant") ? R.id.primarymemberradio1 : R.id.primarymemberradio2);
		}
		click(applicant, R.id.primarystateradio1);
		((Spinner) applicant.findViewById(R.id.primarystatus)).setSelection(1);
		waitFor(() -> true);
		click(applicant, R.id.contnue);
		ContectFnActivity questions = next(applicant, ContectFnActivity.class);
		click(questions, alaskaNative ? R.id.contect_fn_radio1 : R.id.contect_fn_radio2);
		click(questions, R.id.contect_fn_radio4);
		click(questions, R.id.contect_fn_radio6);
		click(questions, R.id.contect_fn_radio10);
		click(questions, R.id.contect_fn_radio12);
		click(questions, R.id.contnue);
		return next(questions, then);
	}

	// ------------------------------------------------------------------ jobs

	/** Job 1: the household size with + and -; Continue at 0 is refused. */
	@Test
	public void householdSize() throws Exception {
		FamilyDetailsActivity family = Robolectric.buildActivity(FamilyDetailsActivity.class).setup().get();
		TextView total = (TextView) family.findViewById(R.id.familytotal);
		click(family, R.id.familyplus);
		click(family, R.id.familyplus);
		assertEquals("3", total.getText().toString());
		click(family, R.id.familymins);
		click(family, R.id.familymins);
		click(family, R.id.familymins);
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
		assertEquals(View.GONE, applicant.memberLayout.getVisibility());
		click(applicant, R.id.primarygenderradio2);
		assertEquals(View.VISIBLE, applicant.memberLayout.getVisibility());
		click(applicant, R.id.contnue);
		assertEquals("Please enter your state resident", toast());
		click(applicant, R.id.primarystateradio2);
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
		click(questions, R.id.contnue);

		PrimaryApplicantMainActivity second = next(questions, PrimaryApplicantMainActivity.class);
		assertTrue(texts(second.getWindow().getDecorView()).contains("PRIMARY APPLICANT (Member 2)"));
		click(second, R.id.back_one);
		assertTrue(second.isFinishing());
		assertEquals("1", ConnectHealthApi.getPreference(questions, "i"));
		// Back on member 1's questions, which keep their answers: Continue leads to member 2 again.
		click(questions, R.id.contnue);
		PrimaryApplicantMainActivity again = next(questions, PrimaryApplicantMainActivity.class);
		assertTrue(texts(again.getWindow().getDecorView()).contains("PRIMARY APPLICANT (Member 2)"));
		click(again, R.id.back_one);
		click(questions, R.id.back_one);
		assertTrue(questions.isFinishing());
	}
}
