/*
 * Handles a dialog button: it finishes the Faq_Group activity and then dismisses the dialog that
 * was clicked.
 */
package com.evrenia;

import android.content.DialogInterface;

final class FaqExitDialogListener implements DialogInterface.OnClickListener {
    final Faq_Group group;

    FaqExitDialogListener(Faq_Group group) {
        this.group = group;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        group.finish();
        dialog.dismiss();
    }
}
