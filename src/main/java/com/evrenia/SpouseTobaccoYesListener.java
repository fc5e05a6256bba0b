package com.evrenia;

import android.view.View;

/**
 * Tobacco "yes": checks maleRadio, clears femaleRadio, and records "yes".
 */
final class SpouseTobaccoYesListener implements View.OnClickListener {
    final SpouseInfromationActivity activity;

    SpouseTobaccoYesListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.maleRadio.setChecked(true);
        this.activity.femaleRadio.setChecked(false);
        // Any value other than "Not Sure" lets Next go ahead.
        SpouseInfromationActivity.spouseSelection = "yes";
    }
}
