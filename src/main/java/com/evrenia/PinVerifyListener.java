/*
 * Submit handler for the PIN dialog that compares the trimmed input with the PIN stored under
 * "PIN_NO" in preferences. On a match it marks the PIN as verified and opens MyAccount. Otherwise
 * it hands the failure to MainActivity and shows an alert.
 */
package com.evrenia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zaldevan.myaccount.MyAccount;

final class PinVerifyListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    PinVerifyListener(MainActivity targetActivity, Dialog targetDialog) {
        activity = targetActivity;
        dialog = targetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Blank or whitespace-only input leaves the dialog open with an error on the field.
        if (TextUtils.isEmpty(activity.inputField.getText().toString().trim())) {
            activity.inputField.setError("Please enter your PIN no.");
            activity.inputField.requestFocus();
        } else {
            dialog.cancel();
            MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
            String pinNo = activity.inputField.getText().toString().trim();

            // This is an exact string match after trimming, so stored "1234" accepts " 1234 " but
            // not "01234".
            if (ConnectHealthApi.getPreference(activity.context, "PIN_NO").equals(pinNo)) {
                // Storing "1" lets OpenMyAccountListener go straight to MyAccount on later clicks
                // without asking again.
                ConnectHealthApi.savePreference(activity.context, "pin_verification_pin", "1");
                Intent intent = new Intent(activity, MyAccount.class);
                activity.startActivity(intent);
            } else {
                activity.handleInvalidPin();
                activity.showAlert("Your PIN NO is Invalid, Please again try with right PIN NO.");
            }

            // Runs after either outcome, and a failure to hide the keyboard is only logged.
            try {
                InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
