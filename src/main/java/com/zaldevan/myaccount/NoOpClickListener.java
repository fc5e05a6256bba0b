/*
 * Click listener for MyAccount whose onClick does nothing when tapped.
 */
package com.zaldevan.myaccount;

import android.view.View;

final class NoOpClickListener
        implements View.OnClickListener {

    NoOpClickListener(MyAccount myAccount) {
        this.myAccount = myAccount;
    }

    @Override
    public final void onClick(View view) {
    }

    final MyAccount myAccount;
}
