/*
 * Click handler that hands MyAccountDetail to ContactDialog as the dialog's context.
 */
package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new ContactDialog over MyAccountDetail.
 */
final class MyAccountDetailTelephoneListener
        implements View.OnClickListener {

    MyAccountDetailTelephoneListener(MyAccountDetail myAccountDetail) {
        this.myAccountDetail = myAccountDetail;
    }

    @Override
    public final void onClick(View view) {
        new ContactDialog(myAccountDetail).show();
    }

    final MyAccountDetail myAccountDetail;
}
