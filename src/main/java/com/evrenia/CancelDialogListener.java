/*
 * Cancel handler for the leave-page dialog: it unchecks both prescreen radio buttons, undoing the
 * choice that opened the dialog, then cancels the dialog.
 */
package com.evrenia;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final EligibilityPageFragment fragment;

    CancelDialogListener(EligibilityPageFragment eligibilitypagefragment) {
        fragment = eligibilitypagefragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
		fragment.prescreenRadio1.setChecked(false);
		fragment.prescreenRadio2.setChecked(false);
		dialog.cancel();
    }
}
