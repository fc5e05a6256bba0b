/*
 * Robolectric tests for My Providers (search form, advanced search, provider detail and saved
 * providers) and for the FAQ, each driven from the home menu as a user would. `Faq_Group` serves
 * both the saved-providers screen and the FAQ groups, so one test runs these flows one after
 * another in the same test. `saveFromSearch` creates server state through the full search-and-save
 * path, and `FindHelpTest`'s `rows` and `clickRow` read and click list rows. Screens that load
 * asynchronously are awaited through `filled` or `waitFor` before any assertion.
 */
package com.evrenia;

import static com.evrenia.FindHelpTest.clickRow;
import static com.evrenia.FindHelpTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My Providers (search, advanced search, saved providers) and the FAQ. */
public class ProvidersFaqTest extends AppTestCase {

	/** The provider search form: home, My Providers, Search for a New Provider. */
	private static Search_providerActivity openSearch() throws Exception {
		// The search form is reached in two steps: the providers menu item opens `My_provider`,
		// and its new-provider button opens the form.
		MainActivity home = home();
		home.findViewById(R.id.menu_providers).performClick();
		My_provider menu = next(home, My_provider.class);
		menu.findViewById(R.id.new_provider).performClick();
		return next(menu, Search_providerActivity.class);
	}

	/**
	 * Every field is set on each call, so an empty string clears what an earlier call typed; the
	 * checks test depends on this while reusing one form. `miles` is the distance seek bar's
	 * progress.
	 */
	private static void fill(Search_providerActivity form, String first, String last, String facility, String zip, int miles) {
		((EditText) form.findViewById(R.id.search_provider_first_name)).setText(first);
		((EditText) form.findViewById(R.id.search_provider_last_name)).setText(last);
		((EditText) form.findViewById(R.id.search_provider_hostipal)).setText(facility);
		((EditText) form.findViewById(R.id.search_provider_zipcode)).setText(zip);
		((SeekBar) form.findViewById(R.id.seekBar2)).setProgress(miles);
	}

	private static ListView filled(ListView list) {
		// Returns the list only once its adapter has at least one row, so callers can chain row
		// reads and clicks.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	/** The saved providers screen: home, My Providers, My Saved Providers. */
	private static Faq_Group openSaved() throws Exception {
		MainActivity home = home();
		home.findViewById(R.id.menu_providers).performClick();
		My_provider menu = next(home, My_provider.class);
		menu.findViewById(R.id.my_saved_provider).performClick();
		return next(menu, Faq_Group.class);
	}

	/** Saves a provider for this device the way the provider search does (its own job, tested above). */
	private void saveFromSearch(String last, int position) throws Exception {
		Search_providerActivity form = openSearch();
		fill(form, "", last, "", "80202", 10);
		form.findViewById(R.id.search).performClick();
		FindDoctorActivity found = next(form, FindDoctorActivity.class);
		clickRow(filled((ListView) found.findViewById(R.id.brokerlist)), position);
		Provider_Detail_Address detail = next(found, Provider_Detail_Address.class);
		detail.findViewById(R.id.provider_save).performClick();
		alert("Provider saved successfully").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Collects each saved row's provider name in layout order; an empty layout gives an empty
	 * list.
	 */
	private static List<String> savedRows(Faq_Group saved) {
		LinearLayout rows = (LinearLayout) saved.findViewById(R.id.provider_plan_list);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			out.add(((TextView) rows.getChildAt(i).findViewById(R.id.saved_provider1)).getText().toString());
		}
		return out;
	}

	@Test
	public void providerSearchByNameShowsAddressesAndSaves() throws Exception {
		Search_providerActivity form = openSearch();
		// The last name "Q" matches two providers. Each result row reads as name, address and zip.
		fill(form, "", "Q", "", "80202", 10);
		form.findViewById(R.id.search).performClick();
		FindDoctorActivity found = next(form, FindDoctorActivity.class);
		assertEquals("PROVIDER LIST", ((TextView) found.findViewById(R.id.find1)).getText().toString());
		ListView list = filled((ListView) found.findViewById(R.id.brokerlist));
		assertEquals(Arrays.asList("Marisol Quenby, MD | 1200 Example Blvd Suite 110 | 80202",
				"Desmond Quarrie, DO | 1200 Example Blvd Suite 240 | 80202"), rows(list));

		clickRow(list, 0);
		Provider_Detail_Address detail = next(found, Provider_Detail_Address.class);
		assertEquals("Marisol Quenby, MD", ((TextView) detail.findViewById(R.id.provider_detail_address1)).getText().toString());
		// The detail lists every address of the provider, each with its zip and phone.
		ListView addresses = filled(detail.addressListView);
		assertEquals(Arrays.asList("1200 Example Blvd Suite 110 | 80202 | 303-555-0101", "45 Sample Way | 80220 | 303-555-0104"), rows(addresses));

		detail.findViewById(R.id.provider_save).performClick();
		alert("Provider saved successfully").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the save's callbacks run before the server's saved keys are
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("PRV1001"), server.savedProviders(deviceId));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void providerSearchChecksNamesAndFacility() throws Exception {
		Search_providerActivity form = openSearch();
		// A touch beside the fields, while none of them holds the focus, is taken.
		assertTrue(form.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 470, 790, 0)));
		View search = form.findViewById(R.id.search);
		fill(form, "", "", "", "80202", 10);
		search.performClick();
		// With no name and no facility, Search is refused with this toast, whose text has two
		// spaces.
		assertEquals("Please enter  name or facility name.", ShadowToast.getTextOfLatestToast());
		fill(form, "Marisol", "Quenby", "Larkspur", "80202", 10);
		search.performClick();
		assertEquals("Please select either name or facility name.", ShadowToast.getTextOfLatestToast());
		fill(form, "", "Quenby", "Larkspur", "80202", 10);
		// The expected toast matches the previous one, so the toast is reset first; otherwise the
		// old toast alone would pass the assertion.
		ShadowToast.reset();
		search.performClick();
		assertEquals("Please select either name or facility name.", ShadowToast.getTextOfLatestToast());
		// Advanced Search refuses a first name with a facility as it does a last name with one.
		fill(form, "Marisol", "", "Larkspur", "80202", 10);
		ShadowToast.reset();
		form.findViewById(R.id.advance_search).performClick();
		assertEquals("Please select either name or facility name.", ShadowToast.getTextOfLatestToast());
		// A digit in the first name sets an error on that field.
		fill(form, "Mar1sol", "", "", "80202", 10);
		search.performClick();
		assertEquals("ENTER ONLY ALPHABETICAL CHARACTER.", String.valueOf(((EditText) form.findViewById(R.id.search_provider_first_name)).getError()));
		// The period in "St. Larkspur" sets the error on the facility field.
		fill(form, "", "", "St. Larkspur", "80202", 10);
		search.performClick();
		assertEquals("ENTER ONLY ALPHABETICAL CHARACTER.", String.valueOf(((EditText) form.findViewById(R.id.search_provider_hostipal)).getError()));
		// None of the refused searches started another screen.
		assertNull(shadowOf(form).getNextStartedActivity());

		// A facility search lists the facilities by name.
		fill(form, "", "", "Larkspur", "80202", 10);
		search.performClick();
		FindDoctorActivity found = next(form, FindDoctorActivity.class);
		// A facility search returns a single row with the facility's name, address and zip.
		assertEquals(Arrays.asList("Larkspur General Hospital | 1000 Example Blvd | 80202"),
				rows(filled((ListView) found.findViewById(R.id.brokerlist))));
	}

	@Test
	public void advancedSearchFillsChoicesAndLists() throws Exception {
		Search_providerActivity form = openSearch();
		fill(form, "", "Q", "", "80202", 10);
		form.findViewById(R.id.advance_search).performClick();
		Advance_Search advanced = next(form, Advance_Search.class);
		// It opens on "No Preference": the choices of every category, and no alert.
		Spinner specialties = (Spinner) advanced.findViewById(R.id.Provider_Specialties);
		// The specialties spinner holds only one entry until the categories arrive.
		waitFor(() -> entries(specialties).size() > 1);
		// An alert dialog exists while loading and must be closed once the choices are in.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(15, entries(specialties).size());
		assertEquals(Arrays.asList("No Preference", "English", "French", "German", "Hindi", "Spanish", "Vietnamese"),
				entries((Spinner) advanced.findViewById(R.id.Secondary_Language)));
		assertEquals(Arrays.asList("No Preference", "Kestrel Ridge Medical Center", "Larkspur General Hospital", "Pinecrest Children's Hospital"),
				entries((Spinner) advanced.findViewById(R.id.Hostipal_Affiliation)));
		advanced.findViewById(R.id.provider_advence_search).performClick();
		// Searching with no general category chosen is refused with a toast.
		assertEquals("Please select a category under General Categories.", ShadowToast.getTextOfLatestToast());

		((Spinner) advanced.findViewById(R.id.General_Categories)).setSelection(2);
		waitFor(() -> entries(specialties).size() == 4);
		assertEquals(Arrays.asList("No Preference", "Allergy and Immunology", "Cardiology", "Dermatology"), entries(specialties));
		assertEquals(Arrays.asList("No Preference", "English", "German", "Vietnamese"),
				entries((Spinner) advanced.findViewById(R.id.Secondary_Language)));
		assertEquals(Arrays.asList("No Preference", "Kestrel Ridge Medical Center", "Larkspur General Hospital"),
				entries((Spinner) advanced.findViewById(R.id.Hostipal_Affiliation)));

		// The looper is idled so the selection's callbacks finish before searching.
		ShadowLooper.idleMainLooper();
		advanced.findViewById(R.id.provider_advence_search).performClick();
		FindDoctorActivity found = next(advanced, FindDoctorActivity.class);
		// Of the two "Q" providers, only Desmond Quarrie matches the chosen category.
		assertEquals(Arrays.asList("Desmond Quarrie, DO | 1200 Example Blvd Suite 240 | 80202"),
				rows(filled((ListView) found.findViewById(R.id.brokerlist))));
	}

	@Test
	public void savedProvidersOpenAndDelete() throws Exception {
		// Two saves from separate searches, each taking the first result row; the saved list shows
		// them in save order.
		saveFromSearch("Quenby", 0);
		saveFromSearch("Quarrie", 0);
		Faq_Group saved = openSaved();
		assertEquals("SAVED PROVIDERS LIST", ((TextView) saved.findViewById(R.id.faq1)).getText().toString());
		waitFor(() -> savedRows(saved).size() == 2);
		assertEquals(Arrays.asList("Marisol Quenby, MD", "Desmond Quarrie, DO"), savedRows(saved));

		LinearLayout rows = (LinearLayout) saved.findViewById(R.id.provider_plan_list);
		rows.getChildAt(0).findViewById(R.id.delete_button_provider).performClick();
		// The delete confirmation is followed by a second alert reporting success. The server then
		// keeps only the second provider's key.
		alert("Do you really want to delete provider? ").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		alert("Provider deleted successfully");
		assertEquals(Arrays.asList("Desmond Quarrie, DO"), savedRows(saved));
		assertEquals(Arrays.asList("PRV1004"), server.savedProviders(deviceId));

		// The row left opens its own provider, without the save button.
		rows.getChildAt(0).findViewById(R.id.layout_provider_name).performClick();
		Provider_Detail_Address detail = next(saved, Provider_Detail_Address.class);
		assertEquals("Desmond Quarrie, DO", ((TextView) detail.findViewById(R.id.provider_detail_address1)).getText().toString());
		assertEquals(View.GONE, detail.findViewById(R.id.provider_save).getVisibility());
		assertEquals(Arrays.asList("1200 Example Blvd Suite 240 | 80202 | 303-555-0131"), rows(filled(detail.addressListView)));
	}

	@Test
	public void noSavedProviders() throws Exception {
		Faq_Group saved = openSaved();
		// With nothing saved, the screen shows this alert and no rows.
		alert("There are no saved providers.");
		assertEquals(0, savedRows(saved).size());
	}

	@Test
	public void faqGroupsAndAnswers() throws Exception {
		MainActivity home = home();
		home.findViewById(R.id.menu_faq).performClick();
		Faq_Group faq = next(home, Faq_Group.class);
		ListView groups = filled((ListView) faq.findViewById(R.id.grouplist_one));
		// The FAQ lists three groups; clicking the second opens `Question_Answar` with that
		// group's title.
		assertEquals(Arrays.asList("Getting Started", "Costs and Savings", "Doctors and Drugs"), rows(groups));
		clickRow(groups, 1);
		Question_Answar answers = next(faq, Question_Answar.class);
		assertEquals("Costs and Savings", ((TextView) answers.findViewById(R.id.faq_list_text_view1)).getText().toString());
		List<String> shown = rows(filled((ListView) answers.findViewById(R.id.grouplist_two)));
		assertEquals(2, shown.size());
		// Each answer row reads as question | answer; the row is passed as the failure message so
		// a mismatch shows the actual text.
		assertTrue(shown.get(0), shown.get(0).startsWith("What is a premium tax credit? | A monthly subsidy"));
		assertTrue(shown.get(1), shown.get(1).startsWith("What are cost-sharing reductions? | Extra savings"));
	}

	@Test
	public void aFailedAnswersFetchDoesNotShowTheLastGroupsAnswers() throws Exception {
		MainActivity home = home();
		home.findViewById(R.id.menu_faq).performClick();
		Faq_Group faq = next(home, Faq_Group.class);
		ListView groups = filled((ListView) faq.findViewById(R.id.grouplist_one));
		// The first group's answers load successfully first, so the later check can tell whether
		// they are reused.
		clickRow(groups, 0);
		filled((ListView) next(faq, Question_Answar.class).findViewById(R.id.grouplist_two));

		String api = System.getProperty("evrenia.api");
		// Appending "down/" to the `evrenia.api` property makes the next answers fetch fail, as
		// the toast check shows. The `finally` block restores the property so later tests reach
		// the server again.
		System.setProperty("evrenia.api", api + "down/");
		try {
			clickRow(groups, 1);
			Question_Answar answers = next(faq, Question_Answar.class);
			waitFor(() -> "unable to reach server".equals(ShadowToast.getTextOfLatestToast()));
			// After the failed fetch, the second group's list has no adapter at all rather than
			// the first group's answers.
			assertNull(((ListView) answers.findViewById(R.id.grouplist_two)).getAdapter());
		} finally {
			System.setProperty("evrenia.api", api);
		}
	}

	@Test
	public void eachJobWorksAfterTheOthers() throws Exception {
		// A provider search and saved providers with a row leave their modes behind.
		saveFromSearch("Quenby", 0);
		Faq_Group saved = openSaved();
		waitFor(() -> savedRows(saved).size() == 1);

		// The FAQ still lists its groups and opens a group's answers.
		MainActivity home = home();
		home.findViewById(R.id.menu_faq).performClick();
		Faq_Group faq = next(home, Faq_Group.class);
		ListView groups = filled((ListView) faq.findViewById(R.id.grouplist_one));
		assertEquals(3, rows(groups).size());
		clickRow(groups, 2);
		Question_Answar answers = next(faq, Question_Answar.class);
		assertEquals("Doctors and Drugs", ((TextView) answers.findViewById(R.id.faq_list_text_view1)).getText().toString());

		// Find help still lists the agents.
		home.findViewById(R.id.menu_find_help).performClick();
		MyDoctorsActivity help = next(home, MyDoctorsActivity.class);
		((EditText) help.findViewById(R.id.zipcode)).setText("80202");
		((SeekBar) help.findViewById(R.id.seekBar1)).setProgress(10);
		((Spinner) help.findViewById(R.id.help_provider)).setSelection(1);
		ShadowLooper.idleMainLooper();
		help.findViewById(R.id.finddoctor).performClick();
		FindDoctorActivity found = next(help, FindDoctorActivity.class);
		assertEquals("AGENT LIST", ((TextView) found.findViewById(R.id.find1)).getText().toString());
		// Find help reuses `FindDoctorActivity`, titled "AGENT LIST" here, with three agents.
		assertEquals(3, rows(filled((ListView) found.findViewById(R.id.brokerlist))).size());
	}
}
