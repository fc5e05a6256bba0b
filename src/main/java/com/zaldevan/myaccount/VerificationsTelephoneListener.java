package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new ContactDialog over this screen.
 */
final class VerificationsTelephoneListener
        implements View.OnClickListener {

    VerificationsTelephoneListener(Verfications verfications) {
        this.verfications = verfications;
    }

    @Override
    public final void onClick(View view) {
        new ContactDialog(verfications).show();
    }

    final Verfications verfications;
}
