/*
 * Handles the button of the contact dialog built by FaqContactClickListener. A click dismisses the
 * dialog that was passed in at construction.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class FaqContactDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final FaqContactClickListener contactListener;

    FaqContactDismissListener(FaqContactClickListener contactListener, Dialog dialog) {
        this.contactListener = contactListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
