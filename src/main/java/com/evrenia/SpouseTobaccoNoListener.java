package com.evrenia;

import android.view.View;

/**
 * Tobacco "no": clears maleRadio, checks femaleRadio, and records "no".
 */
final class SpouseTobaccoNoListener implements View.OnClickListener {
    final SpouseInfromationActivity activity;

    SpouseTobaccoNoListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.maleRadio.setChecked(false);
        this.activity.femaleRadio.setChecked(true);
        SpouseInfromationActivity.spouseSelection = "no";

    }
}
