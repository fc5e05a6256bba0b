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
     * @param localAddChildActivity add child activity
     */
    NoOptionClickListener(AddChildActivity localAddChildActivity) {
        this.activity = localAddChildActivity;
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
