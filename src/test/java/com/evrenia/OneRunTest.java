/*
 * Runs several jobs within one app session to check that a mode set by one flow does not carry
 * into another menu entry's job. My Plan first opens Result_Plan titled MY PLAN, and the quick
 * quote after it must still reach Result_Plan titled PLAN RESULTS with the plans it found. Saved
 * providers first opens Faq_Group as the saved list, and the FAQ entry after it must still open it
 * as question groups. frames lays each screen out and advances the main looper so that spinners
 * deliver their selections before Next reads them.
 */
package com.evrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaldevan.myaccount.MyAccount;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/** One run of the app, many jobs: a flow that sets a mode, then another menu entry's own job. */
public class OneRunTest extends AppTestCase {

	@Test
	public void quickQuoteListsFoundPlansAfterMyPlan() throws Exception {
		MainActivity home = home();
		// My Account (through the account gate), then My Plan: Result_Plan in its "MY PLAN" mode.
		home.findViewById(R.id.menu_my_account).performClick();
		Dialog gate = ShadowDialog.getLatestDialog();
		((EditText) gate.findViewById(R.id.dialog_input)).setText("100200300");
		gate.findViewById(R.id.dialog_ok).performClick();
		Dialog pin = awaitInputDialog(gate);
		((EditText) pin.findViewById(R.id.dialog_input)).setText("4321");
		pin.findViewById(R.id.dialog_ok).performClick();
		MyAccount account = next(home, MyAccount.class);
		account.findViewById(R.id.my_plan).performClick();
		Result_Plan myPlan = next(account, Result_Plan.class);
		assertEquals("MY PLAN", ((TextView) myPlan.findViewById(R.id.result_plan_textView)).getText().toString());
		// Both screens are closed so that the quick quote is started from home, as a user's next
		// menu tap would be.
		myPlan.finish();
		account.onBackPressed();

		// Then a quick quote: a 35-year-old non-smoker in Denver, any Bronze plan.
		home.findViewById(R.id.menu_quick_quote).performClick();
		StopForPlanActivity quote = next(home, StopForPlanActivity.class);
		EditText zip = (EditText) quote.findViewById(R.id.stopzipcode);
		zip.setText("80202");
		Spinner county = (Spinner) quote.findViewById(R.id.stopzipcode1);
		// The county spinner fills once the zip code has been looked up, so this waits for at
		// least one entry.
		waitFor(() -> county.getAdapter() != null && county.getAdapter().getCount() > 0);
		// Laying out and idling lets the spinner report its selection before the rest of the form
		// is filled in.
		frames(quote);
		EditText age = (EditText) quote.findViewById(R.id.stopdateofbirth);
		// The host reports the focused field only through its shadow.
		age.requestFocus();
		shadowOf(quote).setCurrentFocus(age);
		age.setText("35");
		quote.findViewById(R.id.stopradio2).performClick();
		quote.findViewById(R.id.stop_next).performClick();
		MyCurrentActivity filter = next(quote, MyCurrentActivity.class);
		frames(filter);
		Spinner metal = (Spinner) filter.findViewById(R.id.day4);
		// Waits for more than one entry, since position 1 is selected next.
		waitFor(() -> metal.getAdapter() != null && metal.getAdapter().getCount() > 1);
		metal.setSelection(1);
		// Frames again so the new selection reaches the screen before Next is tapped.
		frames(filter);
		filter.findViewById(R.id.stop_next).performClick();
		Result_Plan results = next(filter, Result_Plan.class);
		ListView plans = (ListView) results.findViewById(R.id.result_plan_list);
		waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getCount() > 0);
		frames(results);
		List<String> shown = texts(results.getWindow().getDecorView());
		assertEquals("PLAN RESULTS", ((TextView) results.findViewById(R.id.result_plan_textView)).getText().toString());
		assertTrue(shown.contains("Front Range Mutual Bronze EPO 5500"));
	}

	@Test
	public void faqListsQuestionsAfterSavedProviders() throws Exception {
		// A provider saved by this device (the provider detail screen's job, done on the backend).
		try (InputStream in = new URL(server.baseUrl() + "save_provider?device_id=" + deviceId
				+ "&provider_key=PRV1001").openStream()) {
			// Reading the whole answer makes sure the save request has completed before home
			// starts, so the saved list already holds this provider.
			in.readAllBytes();
		}
		MainActivity home = home();
		home.findViewById(R.id.menu_providers).performClick();
		My_provider providers = next(home, My_provider.class);
		providers.findViewById(R.id.my_saved_provider).performClick();
		Faq_Group saved = next(providers, Faq_Group.class);
		// The saved list loads after the screen opens, so this waits until the provider's name is
		// shown.
		waitFor(() -> shows(saved, "Marisol Quenby"));
		assertTrue(texts(saved.getWindow().getDecorView()).contains("SAVED PROVIDERS LIST"));
		// The saved-providers mode leaves this preference set to "1", which the FAQ entry opened
		// afterwards must not be held to.
		assertEquals("1", ConnectHealthApi.getPreference(saved, "saved_providers_flag1"));
		saved.onBackPressed();
		providers.onBackPressed();

		// Then the FAQ: its groups, and a tap opens the group's questions.
		home.findViewById(R.id.menu_faq).performClick();
		Faq_Group faq = next(home, Faq_Group.class);
		ListView groups = (ListView) faq.findViewById(R.id.grouplist_one);
		waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
		frames(faq);
		assertTrue(texts(groups).contains("Getting Started"));
		// Taps the first group with position 0 and id 0; the list was laid out by frames, so its
		// first child exists.
		groups.performItemClick(groups.getChildAt(0), 0, 0);
		next(faq, Question_Answar.class);
	}

	private static boolean shows(Activity activity, String part) {
		// Matches any shown text that contains the part, unlike the exact list matches used
		// elsewhere.
		return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(part));
	}

	/** Lets the screen draw its frames: layouts run and spinners report their selection. */
	private static void frames(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// The width is fixed at 480 and the height is capped at 4000, and layout then uses the
		// measured height.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
		root.layout(0, 0, 480, root.getMeasuredHeight());
		// Advancing the looper clock by 100 ms also runs work posted with a short delay, not only
		// what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
