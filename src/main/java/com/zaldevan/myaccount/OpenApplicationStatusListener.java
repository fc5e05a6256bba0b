/*
 * Starts the ApplicationStatus activity from MyAccount on each tap. MyAccount is not finished
 * here, so it stays beneath the new screen.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

final class OpenApplicationStatusListener
        implements View.OnClickListener {

    OpenApplicationStatusListener(MyAccount myAccount) {
        this.myAccount = myAccount;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(myAccount, ApplicationStatus.class);
        myAccount.startActivity(intent);
    }

    final MyAccount myAccount;
}
