/*
 * Handles the "yes" tobacco choice on the plan screen, keeping the two radios mutually exclusive.
 */
package com.evrenia;

import android.view.View;

/**
 * Tobacco "yes": checks tobaccoYesRadio, clears tobaccoNoRadio, and records "yes".
 */
final class StopForPlanTobaccoYesListener implements View.OnClickListener {
    final StopForPlanActivity activity;

    StopForPlanTobaccoYesListener(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    @Override
    public final void onClick(View view) {

        this.activity.tobaccoYesRadio.setChecked(true);
        this.activity.tobaccoNoRadio.setChecked(false);

        // Static field read by the child, other-member, and submit handlers, which reject an empty
        // value.
        StopForPlanActivity.tobaccoStatus = "yes";

    }
}
