/*
 * Dialog button listener that cancels the dialog it belongs to.
 */
package com.evrenia;

import android.content.DialogInterface;

/**
 * Cancels the dialog it is attached to. The activity reference is not used here.
 */
final class AlertCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    AlertCancelListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,int which) {
        // Unlike dismiss, cancel also notifies any cancel listener set on the dialog.
        dialogInterface.cancel();
    }
}
