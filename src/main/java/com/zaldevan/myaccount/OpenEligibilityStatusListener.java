/*
 * Starts the EligibiltyStatus activity from MyAccount on each tap. MyAccount is not finished, so
 * it stays on the back stack.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

final class OpenEligibilityStatusListener
        implements View.OnClickListener {

    OpenEligibilityStatusListener(MyAccount myAccount) {
        this.myAccount = myAccount;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(myAccount, EligibiltyStatus.class);
        myAccount.startActivity(intent);
    }

    final MyAccount myAccount;
}
