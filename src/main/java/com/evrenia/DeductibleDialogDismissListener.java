/*
 * Closes the contact dialog built by DeductibleContactDialogListener when the close button is
 * clicked, dismissing the dialog instance passed in at construction.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class DeductibleDialogDismissListener implements View.OnClickListener {
    final DeductibleContactDialogListener owner;
    private final Dialog dialog;

    DeductibleDialogDismissListener(DeductibleContactDialogListener listener, Dialog dialog) {
        owner = listener;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }
}
