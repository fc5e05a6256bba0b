/*
 * Cancel button of the delete-plan confirmation dialog. It only cancels the dialog, so nothing is
 * deleted; the stored click listener is not read.
 */
package com.evrenia;

import android.content.DialogInterface;

final class DeletePlanCancelListener implements android.content.DialogInterface.OnClickListener {
    final DeletePlanClickListener clickListener;

    DeletePlanCancelListener(DeletePlanClickListener clickListener)
    {
        this.clickListener=clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
