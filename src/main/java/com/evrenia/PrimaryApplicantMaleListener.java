package com.evrenia;

import android.view.View;

final class PrimaryApplicantMaleListener implements View.OnClickListener {
    final PrimaryApplicantMainActivity activity;

    PrimaryApplicantMaleListener(PrimaryApplicantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Choosing male always hides the pregnancy question and clears its answer and flags.
     */
    @Override
    public final void onClick(View v) {
        activity.maleRadio.setChecked(true);
        activity.femaleRadio.setChecked(false);
        activity.genderValue = "male";
        // The pregnancy answer is reset so a previous yes is not kept.
        activity.pregnantValue = "";
        activity.pregnantLayout.setVisibility(View.GONE);
        PrimaryApplicantMainActivity.genderFlag = 0;
        PrimaryApplicantMainActivity.pregnancyAnsweredFlag = 0;
    }
}
