package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Close-button handler for one contact dialog. Each dialog gets its own instance bound to it.
 */
final class StopForPlanContactDismissListener implements
        android.view.View.OnClickListener {

    final StopForPlanContactDialogListener contactListener;
    private final Dialog dialog;

    StopForPlanContactDismissListener(
            StopForPlanContactDialogListener stopForPlanActivity, Dialog dialog) {
        this.contactListener = stopForPlanActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View paramView) {
        dialog.dismiss();
    }

}
