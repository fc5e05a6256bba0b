/*
 * Opens the Verfications upload screen from MyAccount on each tap. MyAccount stays open beneath
 * it.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

final class OpenVerificationsListener
        implements View.OnClickListener {

    OpenVerificationsListener(MyAccount myAccount) {
        this.myAccount = myAccount;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(myAccount, Verfications.class);
        myAccount.startActivity(intent);
    }

    final MyAccount myAccount;
}
