/*
 * Closes the contact dialog built by BenefitDataContactDialogListener when its button is clicked,
 * dismissing only the one dialog instance passed in.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class BenefitDataDismissListener
        implements android.view.View.OnClickListener {

    final BenefitDataContactDialogListener parent;
    private final Dialog dialog;

    BenefitDataDismissListener(BenefitDataContactDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
