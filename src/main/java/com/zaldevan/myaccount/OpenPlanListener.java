/*
 * Stores the preference my_plan_flag as "1" through ConnectHealthApi, passing myAccount.account as
 * the first argument, and then opens Result_Plan from MyAccount.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.ConnectHealthApi;
import com.evrenia.Result_Plan;

final class OpenPlanListener
        implements android.view.View.OnClickListener {

    OpenPlanListener(MyAccount myAccount) {
        this.myAccount = myAccount;
    }

    @Override
    public final void onClick(View view) {
        // The flag is written before startActivity, so it is already saved when Result_Plan is
        // launched.
        ConnectHealthApi.savePreference(myAccount.account, "my_plan_flag", "1");
        Intent intent = new Intent(myAccount, Result_Plan.class);
        myAccount.startActivity(intent);
    }

    final MyAccount myAccount;
}
