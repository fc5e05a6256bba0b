/*
 * The "yes" partner of PregnantNoListener, writing to the same activity fields. Whichever radio
 * was tapped last decides the value stored in pregnantValue.
 */
package com.evrenia;

import android.view.View;

final class PregnantYesListener implements View.OnClickListener {
    final PrimaryApplicantMainActivity activity;

    PregnantYesListener(final PrimaryApplicantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Marks yes and sets pregnancyAnsweredFlag to 1. The two radios are managed by hand, so they must be
     * checked and unchecked together.
     */
    @Override
    public final void onClick(View v) {
        activity.pregnantYesRadio.setChecked(true);
        activity.pregnantNoRadio.setChecked(false);
        activity.pregnantValue = "yes";
        PrimaryApplicantMainActivity.pregnancyAnsweredFlag = 1;
    }

}
