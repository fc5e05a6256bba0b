/*
 * Closes the contact dialog built by ChildContactDialogClickListener when its button is pressed.
 * dismiss() closes the dialog without firing any cancel listener.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class ChildContactDialogDismissListener implements View.OnClickListener {

    ChildContactDialogDismissListener(
            ChildContactDialogClickListener childContactDialogClickListener,
            Dialog dialog) {
        this.parent = childContactDialogClickListener;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

    final ChildContactDialogClickListener parent;
    private final Dialog dialog;
}
