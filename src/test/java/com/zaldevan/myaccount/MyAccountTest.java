/*
 * Tests the account area by clicking through real screens, from the home screen to My Account and
 * on to its entries. openMyAccount first saves the preferences that let the menu skip the PIN
 * gate, and next follows each started activity. Pictures reach the screens by answering their
 * chooser or camera requests through Robolectric shadows, using JPEG bytes registered under unique
 * content addresses. Uploads are read back from server.uploads(), indexed from the size taken
 * before submitting. Asynchronous results are awaited with waitFor. Static state is reset or
 * restored around each test: ConnectHealthApi.currentBitmap, saved preferences and the evrenia.api
 * property.
 */
package com.zaldevan.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evrenia.AppTestCase;
import com.evrenia.ChoosePicActivity;
import com.evrenia.ConnectHealthApi;
import com.evrenia.MainActivity;
import com.evrenia.R;
import com.evrenia.Result_Plan;
import com.evrenia.backend.BackendServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/** My Account: its menu and screens, My Plan, the verification upload, the account picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAccountTest extends AppTestCase {

	/** Job 1: each entry of the account menu opens its screen; the icons and back of each work. */
	@Test
	public void accountMenuOpensEachScreenWhoseIconsWork() throws Exception {
		MainActivity home = home();
		MyAccount account = openMyAccount(home);
		// entries and screens are parallel: the menu id at index i must open the class at the same
		// index, so a new entry has to be added to both at the same position.
		int[] entries = {R.id.appication_status, R.id.eligilbility_status, R.id.new_messages, R.id.verification_button};
		List<Class<? extends Activity>> screens = Arrays.asList(ApplicationStatus.class, EligibiltyStatus.class,
				Messages.class, Verfications.class);
		for (int i = 0; i < entries.length; i++) {
			account.findViewById(entries[i]).performClick();
			// checkIcons ends this screen through the home icon, which is why the entry is clicked
			// a second time to test back on a fresh screen.
			Activity screen = next(account, screens.get(i));
			checkIcons(screen);
			// back: a fresh one, as the user comes to it again
			account.findViewById(entries[i]).performClick();
			screen = next(account, screens.get(i));
			screen.findViewById(R.id.back_button).performClick();
			assertTrue(screen.isFinishing());
			// Back must only finish the screen and start nothing, unlike the home icon, which
			// starts MainActivity.
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
		account.findViewById(R.id.my_plan).performClick();
		// Here My Plan is only checked to start Result_Plan; what it lists is covered by the My
		// Plan tests.
		assertEquals(Result_Plan.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
		// Change Reporting offers nothing yet
		account.findViewById(R.id.Button_change_Reporting).performClick();
		assertNull(shadowOf(account).getNextStartedActivity());
		checkIcons(account);

		// back from the account menu leaves no home menu entry highlighted
		account = openMyAccount(home);
		// MainActivity.myAccountItem is a static view: it carries R.color.imageView while My
		// Account is open, and back must reset it to R.color.imageView1.
		assertEquals(color(R.color.imageView), backgroundColor(MainActivity.myAccountItem));
		account.findViewById(R.id.back_button).performClick();
		assertTrue(account.isFinishing());
		assertEquals(color(R.color.imageView1), backgroundColor(MainActivity.myAccountItem));
	}

	/** Job 2: My Plan lists the device's saved plans through MyAccountAdapter; taps open nothing. */
	@Test
	public void myPlanListsTheSavedPlansOfTheDevice() throws Exception {
		// The plans were saved from the plan detail screen (another job): the app's own save call.
		ConnectHealthApi api = new ConnectHealthApi(RuntimeEnvironment.getApplication());
		// Both plans are saved under deviceId, so the device's My Plan list must hold exactly
		// these two rows.
		assertEquals("Successfully Inserted", api.savePlan("11001CO0010002", deviceId, "Aspen Peak Silver HMO 3000", "412.50"));
		assertEquals("Successfully Inserted", api.savePlan("11001CO0010003", deviceId, "Aspen Peak Gold PPO 1000", "530.10"));

		MainActivity home = home();
		MyAccount account = openMyAccount(home);
		account.findViewById(R.id.my_plan).performClick();
		Result_Plan result = next(account, Result_Plan.class);
		ListView list = (ListView) result.findViewById(R.id.result_plan_list);
		// The adapter is set only after a background load, so the test polls for it instead of
		// asserting at once.
		waitFor(() -> list.getAdapter() != null);
		assertTrue(list.getAdapter() instanceof MyAccountAdapter);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.GONE, result.findViewById(R.id.result_layoutfor_hide).getVisibility());
		// Laying out gives the list a height so its rows are created; texts and getChildAt(0) need
		// those rows.
		layOut(result);
		List<String> shown = texts(result.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.contains("MY PLAN"));
		// The saved price 412.50 must show as $412.50, so the row adds the dollar sign to the
		// stored value.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Aspen Peak Silver HMO 3000", "$412.50",
				"Aspen Peak Gold PPO 1000", "$530.10")));
		// in My Plan rows open no detail
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertNull(shadowOf(result).getNextStartedActivity());
	}

	/** My Plan without saved plans says so, also when the eligibility flow left its mode on. */
	@Test
	public void myPlanWithoutSavedPlansSaysSo() throws Exception {
		MainActivity home = home();
		// left by the eligibility flow (another job), whose mode Result_Plan checks first
		ConnectHealthApi.savePreference(home, "_flag_for_aptc_result_plan", "1");
		MyAccount account = openMyAccount(home);
		account.findViewById(R.id.my_plan).performClick();
		Result_Plan result = next(account, Result_Plan.class);
		// The empty case is reported by an alert, not an empty list. The message is checked too,
		// so a dialog with another message does not end the wait.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "There are no saved plans".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// When nothing is saved, no adapter is set at all.
		assertNull(((ListView) result.findViewById(R.id.result_plan_list)).getAdapter());
	}

	/**
	 * Job 3: choose the item, a document type and a picture per row (one from the gallery, one
	 * from the camera, which replaces the one the row had), add and remove a row, submit: the
	 * pictures the rows show and the data reach the backend and its message shows; OK closes the
	 * screen.
	 */
	@Test
	public void verificationUploadSendsPicturesAndData() throws Exception {
		MainActivity home = home();
		Verfications screen = openVerifications(home);
		LinearLayout rows = (LinearLayout) screen.findViewById(R.id.addnewlayout);
		// The screen starts with exactly one row, and that row's remove button is hidden.
		assertEquals(1, rows.getChildCount());
		assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.upload_a_image_cencal).getVisibility());
		// Position 0 counts as no choice, as the missing-data test shows, so 1 is the first real
		// item.
		select((Spinner) screen.findViewById(R.id.verification_spinner1), 1);
		String item = ((Spinner) screen.findViewById(R.id.verification_spinner1)).getSelectedItem().toString();

		screen.findViewById(R.id.add_upload_image).performClick();
		screen.findViewById(R.id.add_upload_image).performClick();
		// Two adds give three rows, and rows added this way show their remove button.
		assertEquals(3, rows.getChildCount());
		assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.upload_a_image_cencal).getVisibility());
		// the middle row is removed again; the last one, with a picture already, moves up
		pickPicture(screen, rows.getChildAt(2), false);
		rows.getChildAt(1).findViewById(R.id.upload_a_image_cencal).performClick();
		assertEquals(2, rows.getChildCount());

		select((Spinner) rows.getChildAt(0).findViewById(R.id.verification_spinner2), 1);
		select((Spinner) rows.getChildAt(1).findViewById(R.id.verification_spinner2), 2);
		String doc1 = ((Spinner) rows.getChildAt(0).findViewById(R.id.verification_spinner2)).getSelectedItem().toString();
		String doc2 = ((Spinner) rows.getChildAt(1).findViewById(R.id.verification_spinner2)).getSelectedItem().toString();
		pickPicture(screen, rows.getChildAt(0), false);
		// Row 1 already carries a gallery picture from before the removal; this camera photo must
		// replace it.
		pickPicture(screen, rows.getChildAt(1), true);
		for (int i = 0; i < 2; i++) {
			ImageView image = (ImageView) rows.getChildAt(i).findViewById(R.id.upload_a_imageview);
			assertTrue(image.getDrawable() instanceof BitmapDrawable);
			// Both sources give 640x480 pictures, yet each row shows an 80-pixel-wide bitmap, so
			// both paths scale to the same width.
			assertEquals(80, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		}

		// Counting the uploads first lets the new upload be found by index, even if the list
		// already holds uploads.
		int before = server.uploads().size();
		screen.findViewById(R.id.submit_button).performClick();
		waitFor(() -> server.uploads().size() > before && ShadowAlertDialog.getLatestAlertDialog() != null);
		BackendServer.Upload upload = server.uploads().get(before);
		JSONObject data = new JSONObject(upload.data);
		assertEquals(item, data.getString("item"));
		assertEquals("100200300", data.getString("account_no"));
		assertEquals(doc1, data.getJSONObject("document").getString("document1"));
		assertEquals(doc2, data.getJSONObject("document").getString("document2"));
		// document holds one key per remaining row, document1 and document2, so the removed row
		// leaves no entry.
		assertEquals(2, data.getJSONObject("document").length());
		// Images are named by row order, image0.png then image1.png; this comparison depends on
		// the key order of the images map.
		assertEquals(Arrays.asList("image0.png", "image1.png"), Arrays.asList(upload.images.keySet().toArray()));
		assertTrue(upload.images.get("image0.png") > 0);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With two rows left, the message reads 2 document image(s) and names the item chosen in
		// the first spinner.
		assertEquals("2 document image(s) received for " + item + ". We will review them shortly.",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The screen finishes after the OK click without blocking the test, hence the wait.
		waitFor(() -> screen.isFinishing());
	}

	/** The checks before the upload: the item, every row's document type, a picture; nothing sent till then. */
	@Test
	public void verificationSubmitNamesWhatIsMissing() throws Exception {
		MainActivity home = home();
		Verfications screen = openVerifications(home);
		LinearLayout rows = (LinearLayout) screen.findViewById(R.id.addnewlayout);
		View submit = screen.findViewById(R.id.submit_button);
		int before = server.uploads().size();

		// The checks run in a fixed order: item, then each row's document type, then a picture.
		// Each submit shows only the toast of the first check that fails.
		submit.performClick();
		assertEquals("Please select a category under verification item", ShadowToast.getTextOfLatestToast());
		select((Spinner) screen.findViewById(R.id.verification_spinner1), 2);
		submit.performClick();
		assertEquals("Please select a category under verification document", ShadowToast.getTextOfLatestToast());
		select((Spinner) rows.getChildAt(0).findViewById(R.id.verification_spinner2), 1);
		submit.performClick();
		assertEquals("Please select document for upload", ShadowToast.getTextOfLatestToast());

		// a second row without a type holds the upload back; once removed, it no longer does
		pickPicture(screen, rows.getChildAt(0), false);
		screen.findViewById(R.id.add_upload_image).performClick();
		// The new row has no type yet, so the type check fires again even though row 0 is
		// complete.
		submit.performClick();
		assertEquals("Please select a category under verification document", ShadowToast.getTextOfLatestToast());
		rows.getChildAt(1).findViewById(R.id.upload_a_image_cencal).performClick();
		// None of the rejected submits reached the server.
		assertEquals(before, server.uploads().size());
		submit.performClick();
		waitFor(() -> server.uploads().size() > before);
		// Only the remaining row is sent, so document has a single key.
		assertEquals(1, new JSONObject(server.uploads().get(before).data).getJSONObject("document").length());

		// a server that can't be reached is told so
		String api = System.getProperty("evrenia.api");
		System.setProperty("evrenia.api", "http://127.0.0.1:9/service/api/");
		try {
			submit.performClick();
			waitFor(() -> "unable to reach server".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("evrenia.api", api);
		}
		// After the failed request, the progress dialog must be dismissed and not left showing.
		assertFalse(screen.progressDialog.isShowing());
	}

	/** Job 4: a picture taken or picked on ChoosePicActivity shows on MyAccountDetail. */
	@Test
	public void pictureTakenOrPickedShowsOnAccountDetail() throws Exception {
		// currentBitmap is static and outlives a test; clearing it keeps the empty-picture check
		// independent of earlier tests.
		ConnectHealthApi.currentBitmap = null;
		ActivityController<MyAccountDetail> detail = Robolectric.buildActivity(MyAccountDetail.class).setup();
		ImageView shown = (ImageView) detail.get().findViewById(R.id.upload_a_image12);
		assertNull(shown.getDrawable());
		checkIcons(detail.get());

		// taken with the camera, which hands back its photo
		ChoosePicActivity choose = Robolectric.buildActivity(ChoosePicActivity.class, new Intent()).setup().get();
		choose.findViewById(R.id.camerabtn).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(choose).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		// Robolectric delivers the result as if the camera app had returned, with its photo in the
		// data extra.
		shadowOf(choose).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertTrue(choose.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
		assertNotNull(shadowOf(choose).getResultIntent().getParcelableExtra("SelectedPic"));
		// The detail screen takes up the new picture only when it resumes, so pause then resume
		// stands for coming back to it.
		detail.pause().resume();
		// assertSame requires the very bitmap object the camera returned to reach the screen.
		assertSame(photo, ((BitmapDrawable) shown.getDrawable()).getBitmap());

		// picked from the library (the host's storage is mounted)
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		choose = Robolectric.buildActivity(ChoosePicActivity.class, new Intent()).setup().get();
		choose.findViewById(R.id.librarybtn).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(choose).getNextStartedActivityForResult();
		// The library request wraps GET_CONTENT in a chooser, so its action is read from
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// nanoTime keeps each content address distinct, so registered streams do not collide.
		Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
		registerJpeg(picked, 400, 300);
		shadowOf(choose).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertTrue(choose.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
		detail.pause().resume();
		Bitmap thumb = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		// A 400x300 picture comes back as 100x100, so the library path scales to a fixed square
		// whatever the aspect ratio.
		assertEquals(100, thumb.getWidth());
		assertEquals(100, thumb.getHeight());
	}

	// ---- helpers

	/** The account gate (another job) has verified this device's PIN: My Account opens directly. */
	private MyAccount openMyAccount(MainActivity home) throws Exception {
		// The key account_no. is used as it stands, trailing dot included. The same number,
		// 100200300, is expected later in the upload data.
		ConnectHealthApi.savePreference(home, "account_no.", "100200300");
		ConnectHealthApi.savePreference(home, "pin_verification_pin", "1");
		home.findViewById(R.id.menu_my_account).performClick();
		return next(home, MyAccount.class);
	}

	private Verfications openVerifications(MainActivity home) throws Exception {
		MyAccount account = openMyAccount(home);
		account.findViewById(R.id.verification_button).performClick();
		return next(account, Verfications.class);
	}

	/** Telephone opens the "Contact us" dialog with the number; home goes back to MainActivity. */
	private static void checkIcons(Activity screen) {
		screen.findViewById(R.id.telephoneicon).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("5550100", ((TextView) dialog.findViewById(R.id.txt2)).getText().toString());
		dialog.findViewById(R.id.dialogButton).performClick();
		assertFalse(dialog.isShowing());
		screen.findViewById(R.id.homeicon).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// CLEAR_TOP makes home return to the MainActivity already in the back stack instead of
		// stacking a new one on top.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// The screen finishes itself here, which is why callers open a fresh copy after
		// checkIcons.
		assertTrue(screen.isFinishing());
	}

	private static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		// Spinner selection callbacks are posted to the main looper; idling it runs them before
		// the next step reads the choice.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Taps the row's upload button and answers the chooser as the host does: the gallery hands back
	 * the content address of the picture; the camera writes its photo to EXTRA_OUTPUT and hands
	 * back no data.
	 */
	private static void pickPicture(Verfications screen, View row, boolean camera) throws Exception {
		row.findViewById(R.id.upload_a_image).performClick();
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
		if (camera) {
			// The camera request is the chooser's first initial intent. Its photo is written as a
			// 640x480 JPEG to the EXTRA_OUTPUT address, as a camera would.
			Intent capture = (Intent) request.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
			try (java.io.OutputStream photo = RuntimeEnvironment.getApplication().getContentResolver()
					.openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
				Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
			}
			// The result carries no data because the photo is read from EXTRA_OUTPUT.
			shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
			return;
		}
		Intent content = (Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
		// The gallery request must ask for any image type.
		assertEquals("image/*", content.getType());
		Uri picture = Uri.parse("content://media/external/images/media/" + System.nanoTime());
		registerJpeg(picture, 640, 480);
		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
	}

	private static void registerJpeg(Uri uri, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		byte[] bytes = out.toByteArray();
		// The supplier makes a new stream of the same bytes each time the address is opened, so
		// every read starts at the first byte.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
	}

	private static void layOut(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 1600);
	}

	private static int color(int id) {
		// Resolves a colour resource to its ARGB value so it can be compared with a view's
		// background.
		return RuntimeEnvironment.getApplication().getResources().getColor(id);
	}

	private static int backgroundColor(View view) {
		// The cast requires the background to be a ColorDrawable; any other drawable throws
		// ClassCastException.
		return ((ColorDrawable) view.getBackground()).getColor();
	}
}
