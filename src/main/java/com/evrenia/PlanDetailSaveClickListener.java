/*
 * Connects the plan detail save button to SavePlanTask, handing the task the Plan_Detail activity.
 * activity.activity is the context for the network check and the toast.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Starts SavePlanTask only when a network is available; otherwise shows a toast and nothing is
 * saved.
 */
final class PlanDetailSaveClickListener implements View.OnClickListener {

    PlanDetailSaveClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (activity.api.isNetworkAvailable(activity.activity)) {
            // A new task object is made on each tap, so repeated taps start separate saves.
            new SavePlanTask(activity).execute();

            Log.i("error", "error");

        } else {

            // No retry follows; the user has to tap again.
            Toast.makeText(activity.activity, "network not available",
                    Toast.LENGTH_SHORT).show();
        }
    }

    final Plan_Detail activity;
}
