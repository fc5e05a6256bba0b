package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new ContactDialog over the eligibility screen.
 */
final class EligibilityTelephoneListener
        implements View.OnClickListener {

    EligibilityTelephoneListener(EligibiltyStatus eligibilityStatus) {
        this.eligibilityStatus = eligibilityStatus;
    }

    @Override
    public final void onClick(View view) {
        new ContactDialog(eligibilityStatus).show();
    }

    final EligibiltyStatus eligibilityStatus;
}
