package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Close-button handler for one contact dialog. Each dialog gets its own instance bound to it.
 */
final class SpouseContactDismissListener implements
        android.view.View.OnClickListener {

    final SpouseContactDialogListener contactListener;
    private final Dialog dialog;

    SpouseContactDismissListener(
            SpouseContactDialogListener spouseContactDialogListener, Dialog dialog) {
        this.contactListener = spouseContactDialogListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View paramView) {
        dialog.dismiss();
    }

}
