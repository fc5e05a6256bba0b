/*
 * Robolectric tests that drive the plan detail screen and the screens around it against the test
 * server, then check both what the screens show and what `server` recorded for `deviceId`.
 * `openFromPlanList` writes the preferences a finished quick quote leaves and builds
 * `Result_Plan`. It clicks the row showing the wanted plan and waits until `Plan_Detail` has
 * filled its deductibles, so the tests can start from a loaded detail screen. Results are read
 * from the latest toast, the latest dialog, the window's texts and the server's saved plans and
 * sent mails.
 */
package com.evrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrenia.api.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Plan_Detail (from a plan list row), saving and mailing a plan, Save_plan, Summary_Data, Search_Byplan. */
public class PlanDetailTest extends AppTestCase {

	/**
	 * `GOLD` is the row text `openFromPlanList` matches, and `GOLD_ID` is the id the server is
	 * expected to record for that plan, both in saved plans and in mailed plans.
	 */
	static final String GOLD = "Aspen Peak Gold PPO 1000";
	static final String GOLD_ID = "11001CO0010003";

	/**
	 * The quick quote's plan list (Result_Plan) for a 40-year-old in Denver, and the detail of the
	 * named plan's row. The quick quote's screens are another job's: the prefs they leave are set here.
	 */
	static Plan_Detail openFromPlanList(String deviceId, String planName) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Each pair is a preference key and value written before `Result_Plan` is built, so the
		// values are already stored when the list starts its query. `saved_provider_list` turns
		// off both provider and drug search for this device.
		String[][] quote = { { "_flag_plan_hendle", "1" }, { "udid", deviceId }, { "county_name", "Denver" },
				{ "zip_code", "80202" }, { "age", "40" }, { "tobacco_user", "No" }, { "provider_list", "Not Sure" },
				{ "metal_tier", "Not Sure" }, { "plan_type", "Not Sure" }, { "monthly_price", "Not Sure" },
				{ "sort_plan", "Price: Low to High" },
				{ "saved_provider_list", "[{\"udid\":\"" + deviceId + "\",\"provider_search\":false,\"drugSearch\":false}]" } };
		for (String[] pref : quote) {
			ConnectHealthApi.savePreference(app, pref[0], pref[1]);
		}
		// The `providerlist` extra carries the same "Not Sure" answer as the stored
		// `provider_list` preference.
		Intent intent = new Intent(app, Result_Plan.class).putExtra("providerlist", "Not Sure");
		Result_Plan result = Robolectric.buildActivity(Result_Plan.class, intent).setup().get();
		ListView list = (ListView) result.findViewById(R.id.result_plan_list);
		// The adapter is filled after the plans arrive, so counting rows earlier would see a null
		// adapter or zero rows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// Every row whose texts contain the name is clicked, not only the first. Each row is built
		// with a null convert view, so it is a fresh view used only to read its texts.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (texts(list.getAdapter().getView(i, null, list)).contains(planName)) {
				// No view is passed; the row index serves as both position and id.
				list.performItemClick(null, i, i);
			}
		}
		// `next` yields the `Plan_Detail` activity that the row click started.
		Plan_Detail detail = next(result, Plan_Detail.class);
		// Without this wait, callers would read the detail's placeholder values before the plan's
		// figures arrive.
		waitForDeductibles(detail);
		return detail;
	}

	static void waitForDeductibles(Plan_Detail detail) {
		TextView deductible = (TextView) detail.findViewById(R.id.Deductible_person_Value);
		// The " / Person" suffix only appears once the deductible value has been set, so it marks
		// the detail as loaded.
		waitFor(() -> deductible.getText().toString().endsWith(" / Person"));
	}

	/**
	 * True only when the given strings appear consecutively and in this order among the window's
	 * texts. For example, `shows(detail, GOLD, "534.46")` needs the rate text to come right after
	 * the plan name.
	 */
	static boolean shows(android.app.Activity screen, String... row) {
		return Collections.indexOfSubList(texts(screen.getWindow().getDecorView()), Arrays.asList(row)) >= 0;
	}

	private static void waitForToast(String text) {
		// Only the latest toast is compared, so an earlier toast with the same text would already
		// satisfy the wait.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void planDetailShowsThePlanOfItsRow() throws Exception {
		Plan_Detail detail = openFromPlanList(deviceId, GOLD);
		ImageView logo = (ImageView) detail.findViewById(R.id.select_plan_image);
		// The logo counts as loaded once the image holds a bitmap drawable.
		waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
		assertTrue(shows(detail, GOLD, "534.46"));
		assertTrue(shows(detail, "Deductible (person)", "$1,000 / Person", "Deductible (family)", "$2,000 / Family",
				"Out-of-pocket max (person)", "$4,000 / Person", "Out-of-pocket max (family)", "$8,000 / Family"));
	}

	@Test
	public void saveAPlanOnceOnly() throws Exception {
		Plan_Detail detail = openFromPlanList(deviceId, GOLD);
		// Saving shows a toast and finishes the detail screen. The server's first saved plan then
		// carries the plan id and the rate without a "$".
		detail.findViewById(R.id.save).performClick();
		waitForToast("Plan was saved successfully");
		assertTrue(detail.isFinishing());
		assertEquals(GOLD_ID, server.savedPlans(deviceId).get(0).get("plan_id"));
		assertEquals("534.46", server.savedPlans(deviceId).get(0).get("rate"));

		// Opening the same plan a second time and saving again is refused with a toast, and the
		// server still holds exactly one plan.
		Plan_Detail again = openFromPlanList(deviceId, GOLD);
		again.findViewById(R.id.save).performClick();
		waitForToast("Plan was already saved, Please save another plan");
		assertEquals(1, server.savedPlans(deviceId).size());
	}

	@Test
	public void shareAPlanByMail() throws Exception {
		Plan_Detail detail = openFromPlanList(deviceId, GOLD);
		detail.findViewById(R.id.share).performClick();
		// The share button opens a custom dialog, found as the latest dialog; its fields and OK
		// button are looked up inside it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText mail = (EditText) dialog.findViewById(R.id.mail_edit_text);
		EditText name = (EditText) dialog.findViewById(R.id.friend_name_edit_text);
		View ok = dialog.findViewById(R.id.dialogButtonok);
		// The keyboard gets a text field for an address.
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, mail.getInputType());

		// Checks run in this order: an empty address, then an address like "pat@example" that the
		// dialog rejects, then an empty name. Each failed check sets an error on its field, and no
		// mail reaches the server until all three pass.
		ok.performClick();
		assertEquals("Please enter mail id", mail.getError().toString());
		mail.setText("pat@example");
		ok.performClick();
		assertEquals("pat@example is invalid email", mail.getError().toString());
		mail.setText("pat@example.com");
		ok.performClick();
		assertEquals("Please enter name", name.getError().toString());
		assertTrue(server.sentMails().isEmpty());

		name.setText("Pat");
		ok.performClick();
		waitForToast("Mail successfully sent.");
		assertFalse(dialog.isShowing());
		// The mailed record holds the plan id, the rate and the four amounts without the " /
		// Person" or " / Family" suffix shown on screen: "$1,000" rather than "$1,000 / Person".
		Map<String, String> sent = server.sentMails().get(0);
		assertEquals("pat@example.com", sent.get("email"));
		assertEquals("Pat", sent.get("name"));
		assertEquals(GOLD_ID, sent.get("plan_id"));
		assertEquals("534.46", sent.get("rate"));
		assertEquals("$1,000", sent.get("Deductible_person_Value"));
		assertEquals("$2,000", sent.get("Deductible_family_Value"));
		assertEquals("$4,000", sent.get("costs_person_value"));
		assertEquals("$8,000", sent.get("costs_family_value"));
	}

	@Test
	public void savedPlansFromTheHomeMenu() throws Exception {
		Plan_Detail detail = openFromPlanList(deviceId, GOLD);
		detail.findViewById(R.id.save).performClick();
		waitForToast("Plan was saved successfully");

		// The saved plan is reached again from the home menu; the saved-plans list fills its rows
		// asynchronously.
		MainActivity home = home();
		home.findViewById(R.id.menu_saved_plans).performClick();
		Save_plan saved = next(home, Save_plan.class);
		LinearLayout rows = (LinearLayout) saved.findViewById(R.id.Save_plan_list);
		waitFor(() -> rows.getChildCount() == 1);
		View row = rows.getChildAt(0);
		// A saved row shows exactly these four texts in order, and its rate has a "$" prefix,
		// unlike the detail screen.
		assertEquals(Arrays.asList(GOLD, "$534.46", "Delete", "Search Provider"), texts(row));
		ImageView logo = (ImageView) row.findViewById(R.id.save_plan_image);
		waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);

		// A row opens its plan's detail, which has no Save button there.
		row.findViewById(R.id.save_planlist).performClick();
		// The detail opened from a saved row loads the same figures but hides the Save button.
		Plan_Detail fromSaved = next(saved, Plan_Detail.class);
		waitForDeductibles(fromSaved);
		assertTrue(shows(fromSaved, GOLD, "534.46", "Deductible (person)", "$1,000 / Person"));
		assertEquals(View.GONE, fromSaved.findViewById(R.id.save).getVisibility());

		// "Search providers" asks, then opens the provider search.
		row.findViewById(R.id.search_provider).performClick();
		// The confirmation is the latest alert dialog. Its positive button starts the provider
		// search; `peekNextStartedActivity` waits without consuming the intent, which
		// `getNextStartedActivity` then reads.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to Search providers plan", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(saved).peekNextStartedActivity() != null);
		assertEquals(Search_providerActivity.class.getName(),
				shadowOf(saved).getNextStartedActivity().getComponent().getClassName());

		// Delete asks, then the row goes.
		row.findViewById(R.id.delete_button).performClick();
		// Confirming the delete removes the row from the layout and the plan from the server.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to delete plan ? ", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("Plan was deleted successfully.");
		assertEquals(0, rows.getChildCount());
		assertTrue(server.savedPlans(deviceId).isEmpty());
	}

	@Test
	public void savedPlansWithNone() throws Exception {
		MainActivity home = home();
		home.findViewById(R.id.menu_saved_plans).performClick();
		Save_plan saved = next(home, Save_plan.class);
		// With no saved plans for the device, an alert with this message appears and the list
		// stays empty; the latest alert is read anew on every poll.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "There are no saved plans".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertEquals(0, ((LinearLayout) saved.findViewById(R.id.Save_plan_list)).getChildCount());
	}

	@Test
	public void summaryOfACombinedDeductiblePlan() throws Exception {
		Plan_Detail detail = openFromPlanList(deviceId, GOLD);
		detail.findViewById(R.id.plan_summary).performClick();
		Summary_Data summary = next(detail, Summary_Data.class);
		// Each summary label is followed by its two value columns, so `shows` checks a label
		// together with both of its amounts.
		waitFor(() -> shows(summary, "Combined Medical and Drug EHB Deductible - Individual", "$1,000", "$2,000"));
		assertTrue(shows(summary, "Maximum Out of Pocket for Medical EHB Benefits - Family", "$8,000", "$16,000",
				"Maximum Out of Pocket for Medical EHB Benefits - Individual", "$4,000", "$8,000",
				"Combined Medical and Drug EHB Deductible - Family", "$2,000", "$4,000"));
		// A combined-deductible plan lists no separate drug deductible rows.
		assertFalse(shows(summary, "Drug EHB Deductible - Family"));
	}

	/** A plan with a separate drug deductible shows drug and medical deductible rows instead of combined ones. */
	@Test
	public void summaryOfASeparateDrugDeductiblePlan() throws Exception {
		Plan_Detail detail = openFromPlanList(deviceId, "Aspen Peak Silver HMO 3000");
		detail.findViewById(R.id.plan_summary).performClick();
		Summary_Data summary = next(detail, Summary_Data.class);
		// For this plan, every label's second column reads "Not Applicable".
		waitFor(() -> shows(summary, "Drug EHB Deductible - Family", "$500", "Not Applicable"));
		assertTrue(shows(summary, "Maximum Out of Pocket for Medical EHB Benefits - Family", "$12,000", "Not Applicable",
				"Maximum Out of Pocket for Medical EHB Benefits - Individual", "$6,000", "Not Applicable",
				"Drug EHB Deductible - Family", "$500", "Not Applicable",
				"Drug EHB Deductible - Individual", "$250", "Not Applicable",
				"Medical EHB Deductible - Family", "$6,000", "Not Applicable",
				"Medical EHB Deductible - Individual", "$3,000", "Not Applicable"));
		// A separate-deductible plan lists no combined deductible row.
		assertFalse(shows(summary, "Combined Medical and Drug EHB Deductible - Individual"));
	}

	@Test
	public void searchByPlanShowsTheSavedDrugsCosts() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The drug search (another job) leaves saved drugs on the backend, and the plan's drug list
		// (another job) leaves the plan in pref Plan_id.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// The request saves three drugs for the device through the app's own `ApiClient`, and the
		// test waits until the server holds all three.
		params.put("request", "{\"udid\":\"" + deviceId + "\",\"drug\":[{\"rxcui\":\"700101\",\"name\":\"Lisinopril\"},"
				+ "{\"rxcui\":\"700103\",\"name\":\"Atorvastatin\"},{\"rxcui\":\"700110\",\"name\":\"Adalimumab\"}]}");
		ApiClient.getFromApi("adddrug", params, new com.loopj.android.http.AsyncHttpResponseHandler());
		waitFor(() -> server.savedDrugs(deviceId).size() == 3);
		ConnectHealthApi.savePreference(app, "udid", deviceId);
		// `Plan_id` selects the plan whose drug costs are searched, and `drugSearch` is set to
		// true for this device.
		ConnectHealthApi.savePreference(app, "Plan_id", GOLD_ID);
		ConnectHealthApi.savePreference(app, "saved_provider_list",
				"[{\"udid\":\"" + deviceId + "\",\"provider_search\":false,\"drugSearch\":true}]");

		Search_Byplan search = Robolectric.buildActivity(Search_Byplan.class).setup().get();
		ListView list = (ListView) search.findViewById(R.id.search_alldruck__planlist);
		// Three drugs are saved but exactly two rows are expected: Lisinopril first and Adalimumab
		// second, so Atorvastatin is not listed for this plan.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		List<String> lisinopril = texts(list.getAdapter().getView(0, null, list));
		List<String> adalimumab = texts(list.getAdapter().getView(1, null, list));
		// `containsAll` checks which texts a row has, not their order.
		assertTrue(lisinopril.containsAll(Arrays.asList("Lisinopril", "$10", "No Charge", "Available", "Generic Drugs")));
		assertTrue(adalimumab.containsAll(Arrays.asList("Adalimumab", "No Charge", "30%", "Not Available", "Specialty Drugs")));
	}
}
