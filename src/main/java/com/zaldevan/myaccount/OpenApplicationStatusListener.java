package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

/**
 * Starts ApplicationStatus on top of MyAccount, which stays in the back stack.
 */
final class OpenApplicationStatusListener
        implements View.OnClickListener {

    OpenApplicationStatusListener(MyAccount myaccount) {
        myAccount = myaccount;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(myAccount, ApplicationStatus.class);
        myAccount.startActivity(i);
    }

    final MyAccount myAccount;
}
