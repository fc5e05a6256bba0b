/*
 * Positive button of a MainActivity alert. It reopens the PIN dialog when pendingPinDialog is 1,
 * clears the account item highlight and dismisses the alert.
 */
package com.evrenia;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogConfirmListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,int which) {
        if (activity.pendingPinDialog == 1) {
            activity.showPinDialog();
        }

        MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
        dialogInterface.dismiss();
    }
}
