/*
 * Dialog button handler that finishes the Save_plan screen and then cancels the dialog that was
 * clicked.
 */
package com.evrenia;

import android.content.DialogInterface;

final class SavePlanFinishListener implements android.content.DialogInterface.OnClickListener {
    final Save_plan activity;
    SavePlanFinishListener(Save_plan activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
        dialog.cancel();

    }
}
