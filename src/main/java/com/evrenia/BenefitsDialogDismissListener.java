/*
 * Dismisses the single dialog handed to its constructor when the close button is clicked, ending
 * the contact dialog that BenefitsContactDialogListener showed.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class BenefitsDialogDismissListener
        implements android.view.View.OnClickListener {

    final BenefitsContactDialogListener parent;
    private final Dialog dialog;

    BenefitsDialogDismissListener(BenefitsContactDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
