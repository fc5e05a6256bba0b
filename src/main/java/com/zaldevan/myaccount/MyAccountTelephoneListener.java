package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new ContactDialog over MyAccount.
 */
final class MyAccountTelephoneListener
        implements View.OnClickListener {

    MyAccountTelephoneListener(MyAccount myAccount) {
        this.myAccount = myAccount;
    }

    @Override
    public final void onClick(View view) {
        new ContactDialog(myAccount).show();
    }

    final MyAccount myAccount;
}
