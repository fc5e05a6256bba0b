package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new AccountOpener over MyAccount.
 */
final class MyAccountTelephoneListener
        implements View.OnClickListener {

    MyAccountTelephoneListener(MyAccount myaccount) {
        myAccount = myaccount;
    }

    @Override
    public final void onClick(View view) {
        AccountOpener accountopener = new AccountOpener(myAccount);
        accountopener.show();
    }

    final MyAccount myAccount;
}
