package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

/**
 * Starts EligibiltyStatus on top of MyAccount, which stays in the back stack.
 */
final class OpenEligibilityStatusListener
        implements View.OnClickListener {

    OpenEligibilityStatusListener(MyAccount myaccount) {
        myAccount = myaccount;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(myAccount, EligibiltyStatus.class);
        myAccount.startActivity(i);
    }

    final MyAccount myAccount;
}
