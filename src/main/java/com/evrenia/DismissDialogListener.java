/*
 * Button handler that dismisses the dialog ContactDialogListener built, leaving MyCurrentActivity
 * underneath.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final ContactDialogListener owner;

    private final Dialog dialog;

    DismissDialogListener(ContactDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only this dialog closes; the activity below stays open.
        dialog.dismiss();
    }
}
