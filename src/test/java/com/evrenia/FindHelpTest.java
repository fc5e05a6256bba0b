/*
 * Drives the Find help flow end to end under Robolectric. The home menu opens the search form, and
 * find fills in zip code, distance and category and taps Find. The list screen that follows is
 * read with rows and tapped with clickRow to reach an agent's or an assistance site's detail
 * screen, whose texts and call and mail intents are checked. Screens are chained with next, so
 * each step relies on the click just before it having started the following activity. The last
 * test covers the form's validation toasts and the dialog shown when nothing is found.
 */
package com.evrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Find help (MyDoctorsActivity -> FindDoctorActivity) and an agent's or a site's details. */
public class FindHelpTest extends AppTestCase {

	/** The Find help screen, opened from the home screen's menu. */
	private static MyDoctorsActivity openFindHelp() throws Exception {
		MainActivity home = home();
		// The click must come before next so that the screen it starts can be taken from home.
		home.findViewById(R.id.menu_find_help).performClick();
		return next(home, MyDoctorsActivity.class);
	}

	/** Fills in the form and taps Find. */
	private static void find(MyDoctorsActivity screen, String zip, int miles, int category) {
		((EditText) screen.findViewById(R.id.zipcode)).setText(zip);
		((SeekBar) screen.findViewById(R.id.seekBar1)).setProgress(miles);
		((Spinner) screen.findViewById(R.id.help_provider)).setSelection(category);
		// A spinner delivers its selection through the main looper, so idling here lets the
		// category and distance changes reach the screen before Find reads the form.
		ShadowLooper.idleMainLooper();
		screen.findViewById(R.id.finddoctor).performClick();
	}

	/** The rows a list shows, each as its texts joined by " | ". */
	static List<String> rows(ListView list) {
		// ListView only creates child views for rows that fit, so it is measured and laid out at a
		// fixed 480 by 8000 size, tall enough for every row in these tests to become a child;
		// getChildCount then matches the rows shown.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 8000);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Each row's texts are joined in the order texts returns them, which is why the
			// expected strings read name, street, then zip code.
			out.add(String.join(" | ", texts(list.getChildAt(i))));
		}
		return out;
	}

	static void clickRow(ListView list, int position) {
		// Laying the list out first makes the child at position exist; without it getChildAt would
		// return null and the click would carry no row view.
		rows(list);
		// The position is used both as child index and as adapter position, which holds only
		// because the list is laid out from its first row with no scrolling.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	private static ListView listOf(FindDoctorActivity found) {
		ListView list = (ListView) found.findViewById(R.id.brokerlist);
		// The adapter fills once the search answer arrives, so this waits for at least one row; an
		// empty result never meets the condition, which is why the none-found test does not call
		// listOf.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	@Test
	public void findHelpListsTheAgentsWithinTheDistance() throws Exception {
		MyDoctorsActivity screen = openFindHelp();
		// The distance bar snaps up to a multiple of five.
		find(screen, "80202", 7, 1);
		assertEquals("Distance (10 miles)", ((TextView) screen.findViewById(R.id.doctordistence)).getText().toString());
		FindDoctorActivity found = next(screen, FindDoctorActivity.class);
		assertEquals("AGENT LIST", ((TextView) found.findViewById(R.id.find1)).getText().toString());
		// Category 1 gives the agent list, and the expected rows follow the adapter's order.
		assertEquals(Arrays.asList("Harriet Plumwood | 1200 Example Blvd Suite 300 | 80202",
				"Bram Oakhurst | 61 Sample Way | 80220", "Lucia Fernhall | 15 Fictional Ave | 80002"),
				rows(listOf(found)));
	}

	@Test
	public void agentDetailsCallAndMail() throws Exception {
		MyDoctorsActivity screen = openFindHelp();
		find(screen, "80202", 10, 1);
		FindDoctorActivity found = next(screen, FindDoctorActivity.class);
		// Row 1 is the second agent of the same search as the first test, and agents open
		// Cover_guide.
		clickRow(listOf(found), 1);
		Cover_guide agent = next(found, Cover_guide.class);
		List<String> shown = texts(agent.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Bram Oakhurst", "bram.oakhurst@example.com",
				"303-555-0202", "Oakhurst Benefits Group (fictional)", "61 Sample Way", "Denver", "CO", "80220")));

		// As the intent actions below show, coverguide3 places the call and coverguide2 writes the
		// mail, each with the agent's own number or address.
		agent.findViewById(R.id.coverguide3).performClick();
		Intent call = shadowOf(agent).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:303-555-0202", call.getDataString());
		agent.findViewById(R.id.coverguide2).performClick();
		Intent mail = shadowOf(agent).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:bram.oakhurst@example.com", mail.getDataString());
	}

	@Test
	public void assistanceSiteDetailsCallAndMail() throws Exception {
		MyDoctorsActivity screen = openFindHelp();
		// Category 2 lists assistance sites, and a tapped site opens DetailofBrokerActivity rather
		// than Cover_guide.
		find(screen, "80202", 10, 2);
		FindDoctorActivity found = next(screen, FindDoctorActivity.class);
		assertEquals("ASSISTANCE SITE", ((TextView) found.findViewById(R.id.find1)).getText().toString());
		ListView list = listOf(found);
		assertEquals(Arrays.asList("Northside Enrollment Help Desk | 310 Placeholder St | 80203"), rows(list));
		clickRow(list, 0);
		DetailofBrokerActivity site = next(found, DetailofBrokerActivity.class);
		List<String> shown = texts(site.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Certified Assistance Site",
				"Northside Enrollment Help Desk", "310 Placeholder St", "Denver", "80203", "303-555-0211",
				"help@northside.example.com", "Denver", "English, Spanish, Somali")));

		site.findViewById(R.id.phoneofboker).performClick();
		Intent call = shadowOf(site).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:303-555-0211", call.getDataString());
		site.findViewById(R.id.emailofboker).performClick();
		Intent mail = shadowOf(site).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:help@northside.example.com", mail.getDataString());
	}

	@Test
	public void findHelpChecksTheFormAndReportsNoneFound() throws Exception {
		MyDoctorsActivity screen = openFindHelp();
		// The checks run in order (empty zip code, fewer than five digits, then category 0); each
		// failure only toasts, and the assertion after the third confirms that no screen was
		// started by any of them.
		find(screen, "", 10, 1);
		assertEquals("Please enter zipcode", ShadowToast.getTextOfLatestToast());
		find(screen, "8020", 10, 1);
		assertEquals("Please enter five digit zipcode", ShadowToast.getTextOfLatestToast());
		find(screen, "80202", 10, 0);
		assertEquals("Please select a category under Customer Service Category", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());

		// No assistance site lies within 5 miles of Colorado Springs.
		find(screen, "80903", 5, 2);
		// A search with no results still opens the list screen, which reports the count in an
		// alert; confirming it finishes that screen.
		FindDoctorActivity found = next(screen, FindDoctorActivity.class);
		AlertDialog dialog = alert("We found 0 Assistance Sites based on the information you entered");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles so that work posted by the button's handler runs before finishing is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(found.isFinishing());
	}
}
