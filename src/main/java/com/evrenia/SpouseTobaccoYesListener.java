/*
 * Handles the "yes" tobacco choice on the spouse screen, keeping the two radios mutually
 * exclusive.
 */
package com.evrenia;

import android.view.View;

/**
 * Tobacco "yes": checks tobaccoYesRadio, clears tobaccoNoRadio, and records "yes".
 */
final class SpouseTobaccoYesListener implements View.OnClickListener {
    final SpouseInfromationActivity activity;

    SpouseTobaccoYesListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.tobaccoYesRadio.setChecked(true);
        this.activity.tobaccoNoRadio.setChecked(false);
        // Static field, so the choice is shared by every SpouseInfromationActivity instance rather
        // than held per screen.
        SpouseInfromationActivity.spouseTobacco = "yes";
    }
}
