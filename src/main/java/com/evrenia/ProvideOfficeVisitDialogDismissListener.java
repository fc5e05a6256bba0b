/*
 * Closes the Dialog passed in at construction when clicked;
 * ProvideOfficeVisitContactButtonListener builds one per dialog and passes itself as parent, which
 * is never read.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class ProvideOfficeVisitDialogDismissListener implements View.OnClickListener {
    final ProvideOfficeVisitContactButtonListener parent;
    private final Dialog dialog;

    ProvideOfficeVisitDialogDismissListener(final ProvideOfficeVisitContactButtonListener parent, final Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
