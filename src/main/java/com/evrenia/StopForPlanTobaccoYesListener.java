package com.evrenia;

import android.view.View;

/**
 * Tobacco "yes": checks stopRadio1, clears stopRadio2, and records "yes".
 */
final class StopForPlanTobaccoYesListener implements View.OnClickListener {
    final StopForPlanActivity activity;

    StopForPlanTobaccoYesListener(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    @Override
    public final void onClick(View paramView) {

        this.activity.stopRadio1.setChecked(true);
        this.activity.stopRadio2.setChecked(false);

        // A non-empty value lets the Next and submit checks go ahead.
        StopForPlanActivity.selectedPlanId = "yes";

    }
}
