/*
 * Close-button handler for the Save_plan contact dialog. It dismisses the dialog it was built
 * with; the contact listener it keeps is not read.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class SavePlanDialogDismissListener implements View.OnClickListener {
    final SavePlanContactListener contactListener;
    private final Dialog dialog;

    SavePlanDialogDismissListener(SavePlanContactListener contactListener, Dialog dialog)
    {
        this.contactListener = contactListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
