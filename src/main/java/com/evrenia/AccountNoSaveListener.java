/*
 * Save action of the account-number dialog. It checks that MainActivity.inputField holds non-blank
 * text and stores the trimmed text under "account_no." in preferences. It then asks MainActivity
 * to fetch the account details when the network is up.
 */
package com.evrenia;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class AccountNoSaveListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    AccountNoSaveListener(MainActivity targetActivity, Dialog targetDialog) {
        activity = targetActivity;
        dialog = targetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Whitespace-only input counts as empty, so the error appears on the field and the dialog
        // stays open.
        if (TextUtils.isEmpty(activity.inputField.getText().toString().trim())) {
            activity.inputField.setError("Please enter your account no.");
            activity.inputField.requestFocus();
            return;
        } else {
            dialog.cancel();
            MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
            String accountNo = activity.inputField.getText().toString().trim();
            // The number is saved before the network check, so it is kept even when offline and a
            // later retry can read it back.
            ConnectHealthApi.savePreference(activity.context, "account_no.", accountNo);

            if (activity.apiHelper.isNetworkAvailable(activity.context)) {
                activity.fetchAccountDetails(accountNo);
            } else {
                Toast.makeText(activity.context, "network not available", Toast.LENGTH_SHORT).show();
            }

            // Hiding the keyboard is best effort, and any failure is only logged.
            try {
                InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
