package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.ConnectHealthApi;
import com.evrenia.Result_Plan;

final class OpenPlanListener
        implements android.view.View.OnClickListener {

    OpenPlanListener(MyAccount myaccount) {
        myAccount = myaccount;
    }

    @Override
    public final void onClick(View view) {
        // Saves my_plan_flag as "1" before starting Result_Plan, so the preference is already
        // stored when that screen opens.
        ConnectHealthApi.savePreference(myAccount.account, "my_plan_flag", "1");
        Intent i = new Intent(myAccount, Result_Plan.class);
        myAccount.startActivity(i);
    }

    final MyAccount myAccount;
}
