package com.evrenia;

import android.view.View;

/**
 * Tobacco "no": clears stopRadio1, checks stopRadio2, and records "no".
 */
final class StopForPlanTobaccoNoListener implements View.OnClickListener {
    final StopForPlanActivity activity;

    StopForPlanTobaccoNoListener(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    @Override
    public final void onClick(View paramView) {

        this.activity.stopRadio1.setChecked(false);
        this.activity.stopRadio2.setChecked(true);

        // A non-empty value lets the Next and submit checks go ahead.
        StopForPlanActivity.selectedPlanId = "no";

    }
}
