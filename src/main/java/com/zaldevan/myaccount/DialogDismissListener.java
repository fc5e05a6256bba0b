/*
 * Closes the Dialog it was given when the attached view is tapped; it is built with the owning
 * ContactDialog and the Dialog to dismiss.
 */
package com.zaldevan.myaccount;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener
        implements View.OnClickListener {

    DialogDismissListener(ContactDialog contactDialog, Dialog dialog) {
        this.contactDialog = contactDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    private final Dialog dialog;
    final ContactDialog contactDialog;
}
