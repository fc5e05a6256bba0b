/*
 * Opens the Messages activity from MyAccount on each tap. MyAccount is not finished, so it remains
 * beneath the new screen.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

final class OpenMessagesListener
        implements View.OnClickListener {

    OpenMessagesListener(MyAccount myAccount) {
        this.myAccount = myAccount;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(myAccount, Messages.class);
        myAccount.startActivity(intent);
    }

    final MyAccount myAccount;
}
