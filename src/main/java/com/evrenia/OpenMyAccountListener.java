/*
 * Menu handler for My Account that highlights the account item and switches off the eligibility
 * result flag. It then picks one of three paths from preferences: it opens MyAccount directly once
 * the PIN has been verified, asks for the PIN when an account number is stored, or asks for the
 * account number first.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

import com.zaldevan.myaccount.MyAccount;

final class OpenMyAccountListener implements View.OnClickListener {
    final MainActivity activity;

    OpenMyAccountListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.myProviderItem.setBackgroundResource(R.color.imageView1);
        MainActivity.stopForPlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myDoctorsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.familyDetailsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.faqItem.setBackgroundResource(R.color.imageView1);
        MainActivity.savePlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myAccountItem.setBackgroundResource(R.color.imageView);
        MainActivity.drugSearchItem.setBackgroundResource(R.color.imageView1);

        // Result_Plan shows My Plan only while the eligibility flow's mode is off.
        ConnectHealthApi.savePreference(activity, "_flag_for_aptc_result_plan", "0");
        // PinVerifyListener sets "pin_verification_pin" to "1" after a matching PIN, so later
        // clicks skip both dialogs.
        if (ConnectHealthApi.getPreference(activity.context, "pin_verification_pin").equals("1")) {
            Intent intent = new Intent(activity, MyAccount.class);
            activity.startActivity(intent);
        } else if (!ConnectHealthApi.getPreference(activity.context, "account_no.").equals("0")) {
            activity.showPinDialog();
        } else {
            // "0" under "account_no." means no number yet; AccountNoSaveListener is where one gets
            // stored.
            activity.showAccountNoDialog();
        }
    }
}
