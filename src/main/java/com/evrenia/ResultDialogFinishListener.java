/*
 * Dialog button handler that finishes the Result_Plan screen and then cancels the dialog that was
 * clicked.
 */
package com.evrenia;

import android.content.DialogInterface;

final class ResultDialogFinishListener implements android.content.DialogInterface.OnClickListener {
    final Result_Plan plan;
    ResultDialogFinishListener(Result_Plan plan)
    {
        this.plan=plan;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        plan.finish();
        dialog.cancel();
    }
}
