/*
 * Handles the "no" tobacco choice on the plan screen, keeping the two radios mutually exclusive.
 */
package com.evrenia;

import android.view.View;

/**
 * Tobacco "no": clears tobaccoYesRadio, checks tobaccoNoRadio, and records "no".
 */
final class StopForPlanTobaccoNoListener implements View.OnClickListener {
    final StopForPlanActivity activity;

    StopForPlanTobaccoNoListener(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    @Override
    public final void onClick(View view) {

        this.activity.tobaccoYesRadio.setChecked(false);
        this.activity.tobaccoNoRadio.setChecked(true);

        // Static field read by the child, other-member, and submit handlers, which reject an empty
        // value.
        StopForPlanActivity.tobaccoStatus = "no";

    }
}
