/*
 * Closes the contact dialog built by CoverGuideContactDialogListener when the close button is
 * clicked, dismissing the exact dialog instance handed in at construction.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class ContactDialogDismissListener implements View.OnClickListener {
    final CoverGuideContactDialogListener owner;
    private final Dialog dialog;


    ContactDialogDismissListener(CoverGuideContactDialogListener listener, Dialog contactDialog) {
        owner = listener;
        dialog = contactDialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }
}
