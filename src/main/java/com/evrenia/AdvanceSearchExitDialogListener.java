/*
 * Closes the Advance_Search screen from a dialog button. finish() ends the activity first, then
 * the dialog is dismissed, and the button index `which` is ignored.
 */
package com.evrenia;

import android.content.DialogInterface;

final class AdvanceSearchExitDialogListener implements DialogInterface.OnClickListener {

    AdvanceSearchExitDialogListener(Advance_Search activity) {
        this.activity = activity;
    }

    public final void onClick(
            DialogInterface dialog, int which)
    {
        activity.finish();
        dialog.dismiss();
    }

    final Advance_Search activity;
}
