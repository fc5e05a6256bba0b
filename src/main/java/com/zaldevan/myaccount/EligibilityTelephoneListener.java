package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new AccountOpener over the eligibility screen.
 */
final class EligibilityTelephoneListener
        implements View.OnClickListener {

    EligibilityTelephoneListener(EligibiltyStatus eligibiltystatus) {
        eligibilityStatus = eligibiltystatus;
    }

    @Override
    public final void onClick(View view) {
        AccountOpener accountopener = new AccountOpener(eligibilityStatus);
        accountopener.show();
    }

    final EligibiltyStatus eligibilityStatus;
}
