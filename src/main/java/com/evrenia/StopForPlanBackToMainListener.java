/*
 * Returns from StopForPlanActivity to MainActivity on click and finishes the plan screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class StopForPlanBackToMainListener implements View.OnClickListener {
    final StopForPlanActivity activity;

    StopForPlanBackToMainListener(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.getBaseContext(),
                MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes every activity above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
