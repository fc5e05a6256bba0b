package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

/**
 * Goes to MainActivity with CLEAR_TOP, closing activities above an existing instance, then
 * finishes MyAccountDetail.
 */
final class MyAccountDetailHomeListener
        implements View.OnClickListener {

    MyAccountDetailHomeListener(MyAccountDetail myaccountdetail) {
        myAccountDetail = myaccountdetail;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(myAccountDetail.getBaseContext(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myAccountDetail.startActivity(i);
        myAccountDetail.finish();
    }

    final MyAccountDetail myAccountDetail;
}
