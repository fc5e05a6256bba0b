/*
 * Click listener whose onClick does nothing; it holds the activity reference but never reads it.
 */
package com.evrenia;

import android.view.View;

final class PrimaryApplicantNoOpListener implements View.OnClickListener {
    final PrimaryApplicantMainActivity activity;

    PrimaryApplicantNoOpListener(final PrimaryApplicantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

    }
}
