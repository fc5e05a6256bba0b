/*
 * Closes the contact dialog built by SpouseContactDialogListener when the dialog's button is
 * clicked.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class SpouseContactDismissListener implements
        android.view.View.OnClickListener {

    /**
     * Holds the listener that created this one; onClick does not read it.
     */
    final SpouseContactDialogListener contactListener;
    private final Dialog dialog;

    SpouseContactDismissListener(
            SpouseContactDialogListener contactListener, Dialog dialog) {
        this.contactListener = contactListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
