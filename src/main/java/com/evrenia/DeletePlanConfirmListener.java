package com.evrenia;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

final class DeletePlanConfirmListener implements android.content.DialogInterface.OnClickListener {
    final DeletePlanClickListener clickListener;
    private final String planId;

    DeletePlanConfirmListener(DeletePlanClickListener clickListener, String planId)
    {
        this.clickListener = clickListener;
        this.planId=planId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // DeletePlanTask starts with the plan id only when the network is available; offline,
        // only a toast appears and no task runs.
        if(clickListener.activity.helper.isNetworkAvailable(clickListener.activity.self))
        {
            new DeletePlanTask(clickListener.activity).execute(planId);
            Log.i("error", "error" );
        }
        else
        {
            Toast.makeText(clickListener.activity.self, "network not available",Toast.LENGTH_SHORT).show();
        }
        // The dialog closes whether or not the task was started.
        dialog.dismiss();
    }
}
