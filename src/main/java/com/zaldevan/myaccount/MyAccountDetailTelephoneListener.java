package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new AccountOpener over MyAccountDetail.
 */
final class MyAccountDetailTelephoneListener
        implements View.OnClickListener {

    MyAccountDetailTelephoneListener(MyAccountDetail myaccountdetail) {
        myAccountDetail = myaccountdetail;
    }

    @Override
    public final void onClick(View view) {
        AccountOpener accountopener = new AccountOpener(myAccountDetail);
        accountopener.show();
    }

    final MyAccountDetail myAccountDetail;
}
