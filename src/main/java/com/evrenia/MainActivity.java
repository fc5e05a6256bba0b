/*
 * Home screen that wires eight menu images, a phone icon and a main action to their click
 * listeners and registers the device for push messages. Each menu image is looked up once and
 * published through several static aliases. A separate account flow runs showAccountNoDialog, then
 * fetchAccountDetails through ApiClient, then handleAccountResponse, which either stores the
 * account and PIN and opens showPinDialog or shows an alert. inputField and pendingPinDialog are
 * shared between these methods and the dialog listeners, which receive this activity.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.evrenia.api.ApiClient;
import com.zaldevan.registration.GcmRegistration;

import org.json.JSONObject;

/**
 * The home screen. Its eight menu entries are static, so the screens they open can reset their
 * highlight; those screens name each entry by its position under the other names below.
 */
public class MainActivity extends Activity {

	/**
	 * Each row names one menu view several ways. After onCreate every name in a row refers to the
	 * same ImageView object.
	 */
	public static ImageView stopForPlanItem, firstMenuIcon, firstMenuItem, menuIcon1, menuItem1, menuTab1, tab1;
	public static ImageView myDoctorsItem, secondMenuIcon, secondMenuItem, menuIcon2, menuItem2, menuTab2, tab2;
	public static ImageView familyDetailsItem, thirdMenuIcon, thirdMenuItem, menuIcon3, menuItem3, menuTab3, tab3;
	public static ImageView faqItem, fourthMenuIcon, fourthMenuItem, menuIcon4, menuItem4, menuTab4, tab4;
	public static ImageView savePlanItem, fifthMenuIcon, fifthMenuItem, menuIcon5, menuItem5, menuTab5, tab5;
	public static ImageView myProviderItem, sixthMenuIcon, sixthMenuItem, menuIcon6, menuItem6, menuTab6, tab6;
	/**
	 * highlightedView and highlightedIconView are further aliases of the seventh entry, the
	 * account item.
	 */
	public static ImageView myAccountItem, seventhMenuIcon, seventhMenuItem, menuIcon7, menuItem7, menuTab7, highlightedView, highlightedIconView;
	/**
	 * The eighth entry has only three names, and selectedView is one of them.
	 */
	public static ImageView drugSearchItem, eighthMenuIcon, selectedView;
	/** 1 asks StopForPlanActivity to clear the last quote's caches once. */
	public static int resetFlag = 0;

	/**
	 * Final alias of this activity, used for dialogs, alerts and preference calls.
	 */
	final Context context = this;
	final ConnectHealthApi apiHelper = new ConnectHealthApi(this);
	/**
	 * Kept as a field so onDestroy can unregister the receiver it holds.
	 */
	final GcmRegistration gcmRegistration = new GcmRegistration();
	ProgressDialog progressDialog;
	/** The text field of the account-number or PIN dialog on show. */
	EditText inputField;
	/** 1 reopens the PIN dialog when the alert is confirmed. */
	int pendingPinDialog = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// Chained assignment runs findViewById once and gives every alias the same view. Because
		// the fields are static, they keep pointing at this instance's views until another
		// onCreate overwrites them.
		stopForPlanItem = firstMenuIcon = firstMenuItem = menuIcon1 = menuItem1 = menuTab1 = tab1 = (ImageView) findViewById(R.id.menu_quick_quote);
		myDoctorsItem = secondMenuIcon = secondMenuItem = menuIcon2 = menuItem2 = menuTab2 = tab2 = (ImageView) findViewById(R.id.menu_find_help);
		familyDetailsItem = thirdMenuIcon = thirdMenuItem = menuIcon3 = menuItem3 = menuTab3 = tab3 = (ImageView) findViewById(R.id.menu_eligibility);
		faqItem = fourthMenuIcon = fourthMenuItem = menuIcon4 = menuItem4 = menuTab4 = tab4 = (ImageView) findViewById(R.id.menu_faq);
		savePlanItem = fifthMenuIcon = fifthMenuItem = menuIcon5 = menuItem5 = menuTab5 = tab5 = (ImageView) findViewById(R.id.menu_saved_plans);
		myProviderItem = sixthMenuIcon = sixthMenuItem = menuIcon6 = menuItem6 = menuTab6 = tab6 = (ImageView) findViewById(R.id.menu_providers);
		myAccountItem = seventhMenuIcon = seventhMenuItem = menuIcon7 = menuItem7 = menuTab7 = highlightedView = highlightedIconView = (ImageView) findViewById(R.id.menu_my_account);
		drugSearchItem = eighthMenuIcon = selectedView = (ImageView) findViewById(R.id.menu_drugs);

		// Each menu listener is handed this activity when it is constructed.
		stopForPlanItem.setOnClickListener(new OpenStopForPlanListener(this));
		myDoctorsItem.setOnClickListener(new OpenMyDoctorsListener(this));
		familyDetailsItem.setOnClickListener(new OpenFamilyDetailsListener(this));
		faqItem.setOnClickListener(new OpenFaqListener(this));
		savePlanItem.setOnClickListener(new OpenSavePlanListener(this));
		myProviderItem.setOnClickListener(new OpenMyProviderListener(this));
		myAccountItem.setOnClickListener(new OpenMyAccountListener(this));
		drugSearchItem.setOnClickListener(new OpenDrugHomeListener(this));
		// The phone icon opens a new contact dialog on every tap through
		// HomeContactUsClickListener.
		findViewById(R.id.telephoneicon).setOnClickListener(new HomeContactUsClickListener(this));
		findViewById(R.id.main_action).setOnClickListener(new MainActionListener(this));

		// The push service is a host: without it register throws, and the home screen still opens.
		try {
			// The device id is put in GcmRegistration's static deviceId before register is called,
			// so it is in place when registration runs.
			GcmRegistration.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			gcmRegistration.register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A push message kept by GCMIntentService is shown once when its notification opens this screen.
		if (ConnectHealthApi.getPreference(context, "_pushFlag").equals("1")) {
			// The flag goes back to "0" before the alert appears, so a later onResume, for example
			// after the alert closes, finds "0" and shows nothing.
			ConnectHealthApi.savePreference(context, "_pushFlag", "0");
			showAlert(ConnectHealthApi.getPreference(context, "_msg"));
		}
	}

	@Override
	protected void onDestroy() {
		// The registration's receiver lives as long as this screen; it is absent when register threw early.
		try {
			unregisterReceiver(gcmRegistration.receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached whether or not unregistering threw, so the activity's own teardown always runs.
		super.onDestroy();
	}

	/**
	 * Only closes this activity.
	 */
	final void performMainAction() {
		finish();
	}

	/**
	 * Account step of the flow. Its retry button is hidden, and retry is wired only in
	 * showPinDialog.
	 */
	final void showAccountNoDialog() {
		Dialog dialog = showInputDialog("Enter your account no.", "Account No.");
		((Button) dialog.findViewById(R.id.dialog_ok)).setOnClickListener(new AccountNoSaveListener(this, dialog));
		((Button) dialog.findViewById(R.id.dialog_cancel)).setOnClickListener(new KeyboardHideCancelListener(this, dialog));
		dialog.findViewById(R.id.dialog_retry).setVisibility(View.GONE);
	}

	final void showPinDialog() {
		Dialog dialog = showInputDialog("Enter your PIN no.", "PIN No.");
		// Cleared because the PIN dialog is now on screen. handleInvalidPin is what sets it back
		// to 1.
		pendingPinDialog = 0;
		((Button) dialog.findViewById(R.id.dialog_ok)).setOnClickListener(new PinVerifyListener(this, dialog));
		((Button) dialog.findViewById(R.id.dialog_cancel)).setOnClickListener(new PinDialogCancelListener(this, dialog));
		((Button) dialog.findViewById(R.id.dialog_retry)).setOnClickListener(new AccountNoRetryListener(this, dialog));
	}

	/**
	 * Each call builds and shows a new account_dialog and repoints inputField at its text field,
	 * so listeners always read the most recently shown dialog.
	 */
	private Dialog showInputDialog(String title, String hint) {
		Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.account_dialog);
		dialog.setTitle(title);
		inputField = (EditText) dialog.findViewById(R.id.dialog_input);
		inputField.setHint(hint);
		dialog.show();
		return dialog;
	}

	/**
	 * The number is sent as the "account_no" parameter to the "account_details" call, and
	 * AccountDetailsResponseHandler, given this activity, receives the reply.
	 */
	final void fetchAccountDetails(String accountNo) {
		RequestParams params = new RequestParams();
		params.put("account_no", accountNo);
		ApiClient.getFromApi("account_details", params, new AccountDetailsResponseHandler(this));
	}

	/** Keeps the account's PIN and asks for it, or tells that the number is unknown. */
	final void handleAccountResponse(String response) throws Exception {
		// A reply that is not JSON, or that lacks "result", throws here, and the declared throws
		// Exception passes that to the caller.
		JSONObject reply = new JSONObject(response);
		// "result" is compared as a string. For example,
		// {"result":"true","account_no":"12","pin_no":"34"} stores 12 and 34 and opens the PIN
		// dialog, while any other value, including "false", takes the else branch.
		if (reply.getString("result").equals("true")) {
			// The preference key is "account_no." with its trailing dot, and anything reading it
			// must use the same key.
			ConnectHealthApi.savePreference(context, "account_no.", reply.getString("account_no"));
			ConnectHealthApi.savePreference(context, "PIN_NO", reply.getString("pin_no"));
			showPinDialog();
		} else {
			// On failure the stored number becomes "0" and pendingPinDialog is cleared, so
			// confirming the alert does not bring up the PIN dialog.
			ConnectHealthApi.savePreference(context, "account_no.", "0");
			pendingPinDialog = 0;
			showAlert(reply.getString("message"));
		}
	}

	/**
	 * Shows nothing itself. It only marks that the PIN dialog should reopen when the next alert is
	 * confirmed.
	 */
	final void handleInvalidPin() {
		pendingPinDialog = 1;
	}

	/**
	 * OK and Cancel each get their own listener holding this activity, which lets them act on
	 * pendingPinDialog.
	 */
	final void showAlert(String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("OK", new DialogConfirmListener(this))
				.setNegativeButton("Cancel", new AlertCancelListener(this)).show();
	}
}
