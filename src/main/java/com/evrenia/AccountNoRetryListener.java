/*
 * Click handler that retries the account lookup with the account number already kept in
 * preferences. It cancels the dialog first and shows a toast instead when the network check fails.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

final class AccountNoRetryListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    AccountNoRetryListener(MainActivity targetActivity, Dialog targetDialog) {
        activity = targetActivity;
        dialog = targetDialog;
    }

    @Override
    public final void onClick(View view) {
        // A stored value of "0" counts as no account number, so the click does nothing and the
        // dialog stays open.
        if (!ConnectHealthApi.getPreference(activity.context, "account_no.").equals("0")) {
            dialog.cancel();

            if (activity.apiHelper.isNetworkAvailable(activity.context)) {
                activity.fetchAccountDetails(ConnectHealthApi.getPreference(activity.context, "account_no."));
            } else {
                Toast.makeText(activity.context, "network not available", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
