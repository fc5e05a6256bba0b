/*
 * Button handler created by ContactDialogClickListener that dismisses the single Dialog given at
 * construction.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final ContactDialogClickListener parent;

    DismissDialogClickListener(ContactDialogClickListener parent, Dialog dialog) {
        super();
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
