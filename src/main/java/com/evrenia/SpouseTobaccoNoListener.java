/*
 * Handles the "no" tobacco choice on the spouse screen, keeping the two radios mutually exclusive.
 */
package com.evrenia;

import android.view.View;

/**
 * Tobacco "no": clears tobaccoYesRadio, checks tobaccoNoRadio, and records "no".
 */
final class SpouseTobaccoNoListener implements View.OnClickListener {
    final SpouseInfromationActivity activity;

    SpouseTobaccoNoListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.tobaccoYesRadio.setChecked(false);
        this.activity.tobaccoNoRadio.setChecked(true);
        // Static field, so the choice is shared by every SpouseInfromationActivity instance rather
        // than held per screen.
        SpouseInfromationActivity.spouseTobacco = "no";

    }
}
