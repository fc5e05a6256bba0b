/*
 * On a tap, starts MainActivity from MyAccount and then finishes MyAccount.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class MyAccountHomeListener
        implements View.OnClickListener {

    MyAccountHomeListener(MyAccount myAccount) {
        this.myAccount = myAccount;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(myAccount.getBaseContext(), MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity and closes the activities stacked above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myAccount.startActivity(intent);
        myAccount.finish();
    }

    final MyAccount myAccount;
}
