package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new AccountOpener over this screen.
 */
final class VerificationsTelephoneListener
        implements View.OnClickListener {

    VerificationsTelephoneListener(Verfications verfications1) {
        verfications = verfications1;
    }

    @Override
    public final void onClick(View view) {
        AccountOpener accountopener = new AccountOpener(verfications);
        accountopener.show();
    }

    final Verfications verfications;
}
