package com.evrenia;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Retries the account details fetch with the saved account number.
 */
final class AccountNoRetryListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    AccountNoRetryListener(MainActivity targetActivity, Dialog cancelDialog) {
        activity = targetActivity;
        dialog = cancelDialog;
    }

    @Override
    public final void onClick(View view) {
        // "0" means no number is saved. In that case the click does nothing and the dialog stays
        // open.
        if (!ConnectHealthApi.getPreference(activity.context, "account_no.").equals("0")) {
            dialog.cancel();

            boolean isNetworkAvailable = activity.apiHelper.isNetworkAvailable(activity.context);

            if (isNetworkAvailable) {
                activity.fetchAccountDetails(ConnectHealthApi.getPreference(activity.context, "account_no."));
            } else {
                Toast.makeText(activity.context, "network not available", 0).show();
            }
        }
    }
}
