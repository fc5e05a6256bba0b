/*
 * Closes the single Dialog it was built with when clicked; PrimaryApplicantContactButtonListener
 * creates one per dialog and passes itself as parent, which onClick never reads.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class PrimaryApplicantDialogDismissListener implements View.OnClickListener {
    final PrimaryApplicantContactButtonListener parent;
    private final Dialog dialog;

    PrimaryApplicantDialogDismissListener(final PrimaryApplicantContactButtonListener parent, final Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
