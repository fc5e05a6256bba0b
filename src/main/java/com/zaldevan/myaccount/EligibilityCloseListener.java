/*
 * Closes the EligibiltyStatus screen when the view carrying this listener is tapped, by finishing
 * the activity it holds.
 */
package com.zaldevan.myaccount;

import android.view.View;

final class EligibilityCloseListener
        implements View.OnClickListener {

    EligibilityCloseListener(EligibiltyStatus eligibilityStatus) {
        this.eligibilityStatus = eligibilityStatus;
    }

    @Override
    public final void onClick(View view) {
        eligibilityStatus.finish();
    }

    final EligibiltyStatus eligibilityStatus;
}
