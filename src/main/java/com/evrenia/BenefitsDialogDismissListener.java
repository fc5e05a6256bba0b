package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class BenefitsDialogDismissListener
        implements android.view.View.OnClickListener {

    final BenefitsContactDialogListener benefitscontactdialoglistener;
    private final Dialog dialog;

    BenefitsDialogDismissListener(BenefitsContactDialogListener benefitscontactdialoglistener, Dialog dialog) {
        this.benefitscontactdialoglistener = benefitscontactdialoglistener;
        this.dialog = dialog;
    }

    /**
     * Closes only the dialog captured at construction.
     */
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
