/*
 * On a tap, leaves MyAccountDetail for MainActivity: it starts MainActivity and then finishes the
 * detail screen.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class MyAccountDetailHomeListener
        implements View.OnClickListener {

    MyAccountDetailHomeListener(MyAccountDetail myAccountDetail) {
        this.myAccountDetail = myAccountDetail;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(myAccountDetail.getBaseContext(), MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is reused and the activities above
        // it are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myAccountDetail.startActivity(intent);
        myAccountDetail.finish();
    }

    final MyAccountDetail myAccountDetail;
}
