/*
 * Exercises the home screen and what starts from it: the splash and enrollment screens that lead
 * to it, the menu entries and their highlight, the contact dialog reached from every screen, the
 * two-step account gate, and push registration and delivery through GCMIntentService. The account
 * gate asks for an account number, fetches that account's PIN from the test server and keeps it
 * under PIN_NO, then asks for the PIN; a wrong number or an unreachable server resets it to asking
 * for the number. The push tests install a services package before home starts and then replay
 * registration and message intents into the service by hand. highlighted reads the menu's
 * backgrounds to find the single entry shown as selected.
 */
package com.evrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.zaldevan.drugssearch.DrugList;
import com.zaldevan.drugssearch.DrugProvider;
import com.zaldevan.drugssearch.Drug_Home;
import com.zaldevan.drugssearch.DrugsSearch;
import com.zaldevan.myaccount.ApplicationStatus;
import com.zaldevan.myaccount.EligibiltyStatus;
import com.zaldevan.myaccount.Messages;
import com.zaldevan.myaccount.MyAccount;
import com.zaldevan.myaccount.MyAccountDetail;
import com.zaldevan.myaccount.Verfications;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The home screen and what it starts: launch, menu, contact dialog, account gate, push. */
public class HomeTest extends AppTestCase {

	// ------------------------------------------------------------------ launch

	@Test
	public void splashStoresDeviceIdThenOpensHome() throws Exception {
		// setup runs create, start and resume, so the splash has stored the device id in
		// preferences by the time it is read back.
		Activity splash = Robolectric.buildActivity(Splesh_ScreenActivity.class).setup().get();
		assertEquals(deviceId, ConnectHealthApi.getPreference(splash, "udid"));
		// Today is long past the date the splash compares with: it goes to the home screen.
		MainActivity home = next(splash, MainActivity.class);
		assertTrue(texts(home.getWindow().getDecorView()).contains("QUICK QUOTE"));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void enrollmentShowsNoticeThenOpensHome() throws Exception {
		EnrollmentScreen screen = Robolectric.buildActivity(EnrollmentScreen.class).setup().get();
		assertTrue(texts(screen.getWindow().getDecorView())
				.contains("Thank you. You will be taken to the home screen shortly."));
		next(screen, MainActivity.class);
		assertTrue(screen.isFinishing());
	}

	// ------------------------------------------------------------------ menu

	@Test
	public void eachMenuEntryHighlightsItselfAndOpensItsScreen() throws Exception {
		MainActivity home = home();
		// Each pair is a menu view id and the activity class it must start; the loop expects the
		// tapped entry alone to be highlighted, then backs out of the started screen and expects
		// no entry to be highlighted.
		Object[][] entries = {
				{ R.id.menu_quick_quote, StopForPlanActivity.class },
				{ R.id.menu_find_help, MyDoctorsActivity.class },
				{ R.id.menu_eligibility, FamilyDetailsActivity.class },
				{ R.id.menu_faq, Faq_Group.class },
				{ R.id.menu_saved_plans, Save_plan.class },
				{ R.id.menu_providers, My_provider.class },
				{ R.id.menu_drugs, Drug_Home.class } };
		for (Object[] entry : entries) {
			ImageView item = (ImageView) home.findViewById((Integer) entry[0]);
			item.performClick();
			assertEquals(String.valueOf(entry[1]), item, highlighted(home));
			// The array holds plain Objects, so the class must be cast to the Class<Activity> that
			// next takes.
			@SuppressWarnings("unchecked")
			Activity screen = next(home, (Class<Activity>) entry[1]);
			screen.onBackPressed();
			assertTrue(screen.isFinishing());
			assertNull(String.valueOf(entry[1]), highlighted(home));
		}
		// My Account opens the account gate; cancelling it leaves nothing highlighted.
		ImageView account = (ImageView) home.findViewById(R.id.menu_my_account);
		account.performClick();
		assertEquals(account, highlighted(home));
		// The gate is the latest dialog because tapping My Account opened it last.
		Dialog gate = ShadowDialog.getLatestDialog();
		assertEquals("Account No.", input(gate).getHint().toString());
		gate.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(gate.isShowing());
		assertNull(highlighted(home));
		// Cancelling the gate starts no activity, and the account screen opens only after a PIN is
		// accepted.
		assertNull(shadowOf(home).getNextStartedActivity());
		// The last view, Exit, closes the app's home screen.
		home.findViewById(R.id.main_action).performClick();
		assertTrue(home.isFinishing());
	}

	// ------------------------------------------------------------------ contact us

	@Test
	public void contactDialogOfEveryScreenDialsTheNumber() throws Exception {
		// Each screen is opened as its menu or previous screen opens it. The plan filter reads the
		// carriers the quick quote's first screen kept (another job's step, set here); Find Help
		// opens the agents' list with its "provider" extra. PrescreenResultsActivity is started by
		// nothing; DetailofBrokerActivity's telephone is the agent's own number (Find Help's job).
		ConnectHealthApi.savePreference(RuntimeEnvironment.getApplication(), "data", "[]");
		// Every screen gets the same intent, carrying the provider extra that the agents' list
		// reads.
		Class<?>[] screens = { MainActivity.class, EnrollmentScreen.class, StopForPlanActivity.class,
				SpouseInfromationActivity.class, No_Of_Child.class, AddChildActivity.class, Other_Member.class,
				MyCurrentActivity.class, Result_Plan.class, FamilyDetailsActivity.class,
				PrimaryApplicantMainActivity.class, ContectFnActivity.class, IncomeDetailsActivity.class,
				DetailofeligibiltyActivity.class, Plan_Detail.class, Save_plan.class, Summary_Data.class,
				Benifit_Data.class, Benefits_Variance.class, Deductible_Variance.class, Max_Variance.class,
				Major_service.class, MedialDeviec.class, MentalHealth.class, HOMECare.class, HabilitativeRe.class,
				Emercency.class, Facilities_two.class, DentalVision_two.class, Priscription.class,
				ProvideOfficeVisit.class, Cover_guide.class, MyDoctorsActivity.class, FindDoctorActivity.class,
				My_provider.class, Search_providerActivity.class, Advance_Search.class,
				Provider_Detail_Address.class, Faq_Group.class, Question_Answar.class, Drug_Home.class,
				DrugsSearch.class, DrugList.class, All_druck_plan_list.class, Humana_Screen.class,
				DrugProvider.class, MyAccount.class, MyAccountDetail.class, ApplicationStatus.class,
				EligibiltyStatus.class, Messages.class, Verfications.class };
		// Failures are collected rather than thrown, so a single run names every screen whose
		// contact dialog fails, and the final assertion prints the whole list.
		StringBuilder failures = new StringBuilder();
		for (Class<?> type : screens) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
			intent.putExtra("provider", "Certified Health Insurance Agent");
			try {
				contactUs(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get());
			} catch (Throwable t) {
				failures.append(type.getSimpleName()).append(": ").append(t).append('\n');
			}
		}
		assertEquals("", failures.toString());
	}

	/** Taps the screen's telephone icon, then the number, then the dialog's button. */
	private static void contactUs(Activity screen) {
		screen.findViewById(R.id.telephoneicon).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("5550100"));
		// Activities the screen started during setup are dropped, so the next started activity is
		// the one the number's click produces.
		shadowOf(screen).clearNextStartedActivities();
		dialog.findViewById(R.id.txt2).performClick();
		Intent dial = shadowOf(screen).getNextStartedActivity();
		// ACTION_DIAL only puts the number into the dialer and does not place the call, unlike the
		// ACTION_CALL that the agent and site details start.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100", dial.getData().toString());
		dialog.findViewById(R.id.dialogButton).performClick();
		assertFalse(dialog.isShowing());
	}

	// ------------------------------------------------------------------ account gate

	@Test
	public void accountGateAsksNumberThenPinAndOpensMyAccount() throws Exception {
		MainActivity home = home();
		ImageView account = (ImageView) home.findViewById(R.id.menu_my_account);
		account.performClick();
		Dialog numberDialog = ShadowDialog.getLatestDialog();
		// OK with an empty field sets an error on the input and keeps the dialog open.
		numberDialog.findViewById(R.id.dialog_ok).performClick();
		assertEquals("Please enter your account no.", input(numberDialog).getError().toString());
		assertTrue(numberDialog.isShowing());

		input(numberDialog).setText("100200300");
		numberDialog.findViewById(R.id.dialog_ok).performClick();
		// For this account number the gate fetches the PIN and keeps it under PIN_NO before it
		// shows the PIN dialog, as the assertion two lines down shows.
		Dialog pinDialog = awaitInputDialog(numberDialog);
		assertEquals("PIN No.", input(pinDialog).getHint().toString());
		assertEquals("4321", ConnectHealthApi.getPreference(home, "PIN_NO"));
		// The menu highlight is already cleared while the PIN dialog is still waiting.
		assertNull(highlighted(home));

		pinDialog.findViewById(R.id.dialog_ok).performClick();
		assertEquals("Please enter your PIN no.", input(pinDialog).getError().toString());

		input(pinDialog).setText("1111");
		pinDialog.findViewById(R.id.dialog_ok).performClick();
		// A wrong PIN shows an alert with the message below; confirming it opens a new PIN dialog
		// instance rather than showing the old one again.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your PIN NO is Invalid, Please again try with right PIN NO.",
				shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles so that the dialog the alert's button posts is created before it is looked up.
		ShadowLooper.idleMainLooper();
		Dialog pinAgain = ShadowDialog.getLatestDialog();
		assertTrue(pinAgain != pinDialog && pinAgain.isShowing());
		assertEquals("PIN No.", input(pinAgain).getHint().toString());

		input(pinAgain).setText("4321");
		pinAgain.findViewById(R.id.dialog_ok).performClick();
		next(home, MyAccount.class);

		// Once verified, My Account opens the account screen straight away.
		account.performClick();
		// Once the right PIN has been accepted, the gate is skipped and My Account is started
		// directly by the click.
		next(home, MyAccount.class);
	}

	@Test
	public void accountGateTellsUnknownNumberAndAsksAgain() throws Exception {
		MainActivity home = home();
		home.findViewById(R.id.menu_my_account).performClick();
		Dialog numberDialog = ShadowDialog.getLatestDialog();
		input(numberDialog).setText("999999999");
		numberDialog.findViewById(R.id.dialog_ok).performClick();
		// An account number the server does not know gives an alert, and confirming it opens no
		// further dialog: the latest dialog is still that alert, now dismissed.
		AlertDialog alert = alert("Invalid account no.");
		assertTrue(alert.isShowing());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowDialog.getLatestDialog() == alert && !alert.isShowing());
		assertNull(highlighted(home));

		// The next try asks for the number, not a PIN.
		home.findViewById(R.id.menu_my_account).performClick();
		// The gate starts over with the account number rather than the PIN.
		assertEquals("Account No.", input(ShadowDialog.getLatestDialog()).getHint().toString());
	}

	@Test
	public void accountGateFetchesAgainAndToldWhenServerIsUnreachable() throws Exception {
		MainActivity home = home();
		home.findViewById(R.id.menu_my_account).performClick();
		Dialog numberDialog = ShadowDialog.getLatestDialog();
		input(numberDialog).setText("100200301");
		numberDialog.findViewById(R.id.dialog_ok).performClick();
		Dialog pinDialog = awaitInputDialog(numberDialog);
		// A second account has its own PIN, so the kept PIN_NO is replaced for each number looked
		// up.
		assertEquals("8765", ConnectHealthApi.getPreference(home, "PIN_NO"));

		// "Get PIN again" asks the backend once more with the kept number.
		pinDialog.findViewById(R.id.dialog_retry).performClick();
		// Retry closes the PIN dialog before the new request, and a fresh PIN dialog appears when
		// the answer arrives.
		assertFalse(pinDialog.isShowing());
		Dialog pinAgain = awaitInputDialog(pinDialog);
		assertEquals("PIN No.", input(pinAgain).getHint().toString());

		// With the backend out of reach the user is told so, and the number is asked again.
		String api = System.getProperty("evrenia.api");
		System.setProperty("evrenia.api", "http://127.0.0.1:9/service/api/");
		try {
			pinAgain.findViewById(R.id.dialog_retry).performClick();
			// The failure is reported by a toast once the request fails, which happens after the
			// click returns, hence waitFor.
			waitFor(() -> "unable to reach server".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("evrenia.api", api);
		}
		// After the failed retry the gate again asks for the account number.
		home.findViewById(R.id.menu_my_account).performClick();
		assertEquals("Account No.", input(ShadowDialog.getLatestDialog()).getHint().toString());
	}

	// ------------------------------------------------------------------ push

	@Test
	public void homeRegistersForPushAndAPushOpensHome() throws Exception {
		// The services package is installed before home is created; with it present and no kept
		// registration id, home starts a registration service, which is checked just below.
		installPushService();
		MainActivity home = home();
		Intent registration = shadowOf(home).getNextStartedService();
		assertNotNull(registration);
		// The id is taken from that intent's extra and replayed into GCMIntentService as if the
		// registration answer had arrived.
		String registrationId = registration.getStringExtra("registration_id");
		Robolectric.buildService(GCMIntentService.class, registration).create().startCommand(0, 1);
		waitFor(() -> registrationId.equals(server.pushRegistrations().get(deviceId)));
		// After the server has recorded the id under this device, the library's preferences mark
		// it onServer.
		waitFor(() -> home.getSharedPreferences("com.google.android.gcm", 0).getBoolean("onServer", false));

		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
		// The alert extra holds JSON with backslash-escaped quotes, and the notification text
		// checked below is its msg field, so the service reads it through that escaping.
		push.putExtra("alert", "{\\\"rqst\\\":\\\"1\\\",\\\"msg\\\":\\\"Open enrollment ends soon\\\"}");
		Robolectric.buildService(GCMIntentService.class, push).create().startCommand(0, 2);
		NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is posted with id 0 after the message has been handled, hence waiting
		// for it.
		waitFor(() -> shadowOf(manager).getNotification(0) != null);
		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals("Open enrollment ends soon", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		// The notification's PendingIntent targets MainActivity, and starting home with that saved
		// intent shows the message in an alert.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, open).setup();
		assertEquals("Open enrollment ends soon",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void keptRegistrationIdIsSentOnceWithTheDeviceId() throws Exception {
		installPushService();
		Context app = RuntimeEnvironment.getApplication();
		// With a registration id already kept, home starts no registration service and only sends
		// the kept id to the server with the device id.
		app.getSharedPreferences("com.google.android.gcm", 0).edit().putString("regId", "kept-id").commit();
		MainActivity home = home();
		assertNull(shadowOf(home).getNextStartedService());
		waitFor(() -> "kept-id".equals(server.pushRegistrations().get(deviceId)));
		waitFor(() -> app.getSharedPreferences("com.google.android.gcm", 0).getBoolean("onServer", false));

		// Marked registered on the server: a later start sends nothing.
		Map<String, String> before = server.pushRegistrations();
		home();
		assertEquals(before, server.pushRegistrations());
	}

	// ------------------------------------------------------------------ helpers

	private static void installPushService() {
		PackageInfo gsf = new PackageInfo();
		gsf.packageName = "com.google.android.gsf";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gsf);
	}

	private static EditText input(Dialog dialog) {
		return (EditText) dialog.findViewById(R.id.dialog_input);
	}

	/** The one menu entry shown selected, null when none; fails when several are. */
	private static ImageView highlighted(MainActivity home) {
		// An entry counts as highlighted only when its background is a ColorDrawable of exactly
		// this color; any other drawable counts as not selected.
		int selected = home.getColor(R.color.imageView);
		int[] ids = { R.id.menu_quick_quote, R.id.menu_find_help, R.id.menu_eligibility, R.id.menu_faq,
				R.id.menu_saved_plans, R.id.menu_providers, R.id.menu_my_account, R.id.menu_drugs };
		ImageView found = null;
		for (int id : ids) {
			ImageView item = (ImageView) home.findViewById(id);
			Drawable background = item.getBackground();
			if (background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == selected) {
				// A second match fails the test, so callers get either null or the single
				// highlighted entry.
				assertNull("two entries highlighted", found);
				found = item;
			}
		}
		return found;
	}
}
