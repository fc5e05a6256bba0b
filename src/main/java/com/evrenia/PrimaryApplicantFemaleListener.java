/*
 * Selects female on click, unchecking male, and decides whether the pregnancy question appears
 * from the static ageOverSixFlag that PrimaryApplicantAgeWatcher sets.
 */
package com.evrenia;

import android.view.View;
import android.widget.Toast;

final class PrimaryApplicantFemaleListener implements View.OnClickListener {
    final PrimaryApplicantMainActivity activity;

    PrimaryApplicantFemaleListener(final PrimaryApplicantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Choosing female shows the pregnancy question only when an age is entered and ageOverSixFlag is 1.
     */
    @Override
    public final void onClick(View v) {
        activity.maleRadio.setChecked(false);
        activity.femaleRadio.setChecked(true);
        activity.genderValue = "female";
        if (!activity.ageField.getText().toString().equals("")) {
            if (PrimaryApplicantMainActivity.ageOverSixFlag == 1) {
                activity.pregnantLayout.setVisibility(View.VISIBLE);
                PrimaryApplicantMainActivity.genderFlag = 1;
                // Showing the question clears any earlier answer, and pregnancyAnsweredFlag 0
                // records that it still has to be answered.
                activity.pregnantValue = "";
                PrimaryApplicantMainActivity.pregnancyAnsweredFlag = 0;
            }
        }
        else {
            // With no age entered, female stays checked and genderValue stays female, but the
            // pregnancy question is left as it was.
            Toast.makeText(activity.context, "Please enter age first", Toast.LENGTH_SHORT).show();
        }
    }
}
