/*
 * Closes the contact dialog built by DentalVisionContactDialogListener when the close button is
 * clicked, dismissing the dialog instance passed in at construction.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class DentalVisionDialogDismissListener implements View.OnClickListener {
    final DentalVisionContactDialogListener owner;
    private final Dialog dialog;

    DentalVisionDialogDismissListener(DentalVisionContactDialogListener listener, Dialog dialog) {
        owner = listener;
        this.dialog = dialog;
    }
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
