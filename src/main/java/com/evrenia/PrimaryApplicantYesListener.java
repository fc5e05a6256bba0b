package com.evrenia;

import android.view.View;

final class PrimaryApplicantYesListener implements View.OnClickListener {
    final PrimaryApplicantMainActivity activity;

    PrimaryApplicantYesListener(final PrimaryApplicantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Marks yes and sets memberFlag to 1. The two radios are managed by hand, so they must be
     * checked and unchecked together.
     */
    @Override
    public final void onClick(View v) {
        activity.memberYesRadio.setChecked(true);
        activity.memberNoRadio.setChecked(false);
        activity.memberValue = "yes";
        PrimaryApplicantMainActivity.memberFlag = 1;
    }

}
