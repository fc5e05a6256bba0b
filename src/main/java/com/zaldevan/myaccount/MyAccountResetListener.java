/*
 * On a tap, sets MainActivity's two static highlighted views back to the imageView1 colour
 * resource and then closes MyAccount.
 */
package com.zaldevan.myaccount;

import android.view.View;

import com.evrenia.MainActivity;
import com.evrenia.R;

final class MyAccountResetListener
        implements View.OnClickListener {

    MyAccountResetListener(MyAccount myAccount) {
        this.myAccount = myAccount;
    }

    @Override
    public final void onClick(View view) {
        // Any exception from these two calls is only printed, so the finish() call below always
        // runs.
        try {
            MainActivity.highlightedView.setBackgroundResource(R.color.imageView1);
            MainActivity.highlightedIconView.setBackgroundResource(R.color.imageView1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        myAccount.finish();
    }

    final MyAccount myAccount;
}
