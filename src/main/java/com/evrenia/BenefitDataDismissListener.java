package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class BenefitDataDismissListener
        implements android.view.View.OnClickListener {

    final BenefitDataContactDialogListener benefitdatacontactdialoglistener;
    private final Dialog dialog;

    BenefitDataDismissListener(BenefitDataContactDialogListener benefitdatacontactdialoglistener, Dialog dialog) {
        this.benefitdatacontactdialoglistener = benefitdatacontactdialoglistener;
        this.dialog = dialog;
    }

    /**
     * Closes only the dialog captured at construction.
     */
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
