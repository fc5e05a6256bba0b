/*
 * Base class for Robolectric tests that run the app against a BackendServer. The server starts
 * once per test class and stops after it. Before each test, a new device id is written into the
 * settings, so data the backend keeps per device does not carry over between tests. The helpers
 * run the main looper until a condition holds, then return started activities, dialogs, alerts,
 * spinner entries and visible texts.
 */
package com.evrenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.evrenia.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the stand-in backend, and waiting for replies on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/**
	 * Static, so one server serves every test of a subclass. It is set in startServer, and
	 * subclasses read its base URL and stored data.
	 */
	protected static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** The id of this test's device: the backend keeps what it stores per device. */
	protected String deviceId;

	@Before
	public void newDevice() {
		// nanoTime gives each test a different id, so data an earlier test stored under its id is
		// not seen.
		deviceId = "device" + System.nanoTime();
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// Written under both the secure ANDROID_ID key and a system "android_id" key, so the app
		// finds the id whichever setting it reads.
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, deviceId);
		Settings.System.putString(resolver, "android_id", deviceId);
	}

	/** Runs the main looper until the condition holds; fails after 30 seconds. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			// Each pass first runs the queued main-looper work, such as task results and posted
			// toasts, then checks the condition; the 20 ms sleep gives background threads time to
			// finish.
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The activity that the given one started, built and resumed. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails, naming the class that was actually started, when it differs from the type asked
		// for.
		if (!intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		// Building from the captured intent passes its extras on; setup drives the activity
		// through create, start and resume.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * The dialog with a text field (account number or PIN) shown after the given one, once it
	 * shows: not the progress dialog that shows while the account is fetched.
	 */
	protected static Dialog awaitInputDialog(Dialog previous) {
		// Example: while the progress dialog is the latest, it has no R.id.dialog_input view, so
		// the wait goes on until the input dialog replaces it.
		waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** Waits for the alert dialog that shows the message. */
	protected static AlertDialog alert(String message) {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The home screen, as the splash opens it. */
	protected static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Types into a field the user has tapped: the host answers getCurrentFocus() with it. */
	protected static void type(Activity activity, int id, String text) {
		EditText field = (EditText) activity.findViewById(id);
		field.requestFocus();
		shadowOf(activity).setCurrentFocus(field);
		field.setText(text);
		// An already true condition still runs the main looper once, so work triggered by the text
		// change runs before the caller continues.
		waitFor(() -> true);
	}

	/** The entries a spinner offers. */
	protected static List<String> entries(Spinner spinner) {
		List<String> out = new ArrayList<String>();
		SpinnerAdapter adapter = spinner.getAdapter();
		// A spinner with no adapter gives an empty list instead of throwing.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			out.add(String.valueOf(adapter.getItem(i)));
		}
		return out;
	}

	/** Every text shown in the view tree, in order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// A view that is not visible adds nothing, and its children are not visited.
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		// Empty texts are skipped, so blank labels do not shift the expected order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}
