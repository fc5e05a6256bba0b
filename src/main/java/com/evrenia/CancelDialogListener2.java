package com.evrenia;

import android.content.DialogInterface;

/**
 * Cancels the dialog it is attached to. The activity reference is not used here.
 */
final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogListener2(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,int arg1) {
        dialogInterface.cancel();
    }
}
