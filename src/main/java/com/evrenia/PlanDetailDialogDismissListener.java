/*
 * Close-button handler for the Plan_Detail contact dialog. It only dismisses the Dialog passed at
 * construction, without firing a cancel listener.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class PlanDetailDialogDismissListener implements View.OnClickListener {

    PlanDetailDialogDismissListener(
            PlanDetailContactDialogClickListener parent,
            Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }

    final PlanDetailContactDialogClickListener parent;
    private final Dialog dialog;
}
