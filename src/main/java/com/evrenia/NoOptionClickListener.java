package com.evrenia;

import android.view.View;

/**
 * Handles the "no" option.
 */
final class NoOptionClickListener implements View.OnClickListener {
    final AddChildActivity activity;
    /**
     * Constructs this object with the given objects.
     *
     * @param activity add child activity
     */
    NoOptionClickListener(AddChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Perform action on click
        activity.maleRadio.setChecked(false);
        // Unchecks male and checks female.
        activity.femaleRadio.setChecked(true);
        // The gender is stored as "no".
        activity.childGender = "no";
    }
}
