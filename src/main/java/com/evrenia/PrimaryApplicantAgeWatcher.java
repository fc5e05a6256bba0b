/*
 * Reacts to every edit of the age field by clearing the gender choice and recording the age in
 * static fields of PrimaryApplicantMainActivity, which the gender listeners read later. Each edit
 * unchecks both radio buttons and empties genderValue, so gender must be chosen again after the
 * age changes. A non-empty age is stored in lastAgeText and turned into ageOverSixFlag, and an
 * empty field shows a toast instead.
 */
package com.evrenia;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

final class PrimaryApplicantAgeWatcher implements TextWatcher {
    final PrimaryApplicantMainActivity activity;

    PrimaryApplicantAgeWatcher(final PrimaryApplicantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.maleRadio.setChecked(false);
        activity.femaleRadio.setChecked(false);
        activity.genderValue = "";
        if (!activity.ageField.getText().toString().equals("")) {
            // lastAgeText is static, so the last non-empty age is shared by every instance of the
            // activity rather than kept per screen.
            PrimaryApplicantMainActivity.lastAgeText = activity.ageField.getText().toString();
            // Only ages above 6 set ageOverSixFlag to 1; for example, 7 gives 1 and 6 gives 0.
            if (Integer.parseInt(PrimaryApplicantMainActivity.lastAgeText) > 6) {
                PrimaryApplicantMainActivity.ageOverSixFlag = 1;
            }
            else {
                // For an age of 6 or less, the pregnancy question is hidden and genderFlag is reset.
                PrimaryApplicantMainActivity.ageOverSixFlag = 0;
                activity.pregnantLayout.setVisibility(View.GONE);
                PrimaryApplicantMainActivity.genderFlag = 0;
            }
        }
        else {
            // Deleting the last digit reaches this branch, so the toast appears and both flags
            // keep the values they had before the field was emptied.
            Toast.makeText(activity.context, "Please enter age first", Toast.LENGTH_SHORT).show();
        }
    }
}
