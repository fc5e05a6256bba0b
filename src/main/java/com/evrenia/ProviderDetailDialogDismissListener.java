/*
 * Closes the Dialog passed in at construction when clicked; ProviderDetailContactButtonListener
 * builds one per dialog and passes itself as parent, which is never read.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class ProviderDetailDialogDismissListener implements View.OnClickListener {
    final ProviderDetailContactButtonListener parent;
    private final Dialog dialog;

    ProviderDetailDialogDismissListener(final ProviderDetailContactButtonListener parent, final Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
