/*
 * Click listener for SpouseInfromationActivity whose onClick does nothing, so a view it is set on
 * reacts to clicks with no effect.
 */
package com.evrenia;

import android.view.View;

final class SpouseEmptyClickListener implements View.OnClickListener {
    final SpouseInfromationActivity activity;

    SpouseEmptyClickListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
