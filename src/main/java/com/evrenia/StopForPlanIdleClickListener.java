/*
 * Click listener for StopForPlanActivity whose onClick does nothing, so clicks on its view have no
 * effect.
 */
package com.evrenia;

import android.view.View;

final class StopForPlanIdleClickListener implements View.OnClickListener {
    final StopForPlanActivity activity;

    StopForPlanIdleClickListener(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
