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
        activity.tobaccoYesRadio.setChecked(false);
        // Unchecks yes and checks no.
        activity.tobaccoNoRadio.setChecked(true);
        // The tobacco answer is stored as "no".
        activity.childTobacco = "no";
    }
}
