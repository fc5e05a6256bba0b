/*
 * Menu handler that starts StopForPlanActivity. It highlights its own item, resets the others,
 * sets MainActivity.resetFlag to 1 and clears four plan mode flags in preferences.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class OpenStopForPlanListener implements View.OnClickListener {
    final MainActivity activity;

    OpenStopForPlanListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.stopForPlanItem.setBackgroundResource(R.color.imageView);
        MainActivity.myDoctorsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.familyDetailsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.faqItem.setBackgroundResource(R.color.imageView1);
        MainActivity.savePlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myProviderItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
        MainActivity.drugSearchItem.setBackgroundResource(R.color.imageView1);
        // resetFlag is a static field on MainActivity, so the value 1 stays readable from any code
        // until something changes it.
        MainActivity.resetFlag = 1;
        // Modes left by the eligibility, My Plan and saved-plan flows would change this quote's plans.
        ConnectHealthApi.savePreference(activity, "_flag_for_aptc_result_plan", "0");
        ConnectHealthApi.savePreference(activity, "Aptc_flag", "0");
        ConnectHealthApi.savePreference(activity, "my_plan_flag", "0");
        ConnectHealthApi.savePreference(activity, "PlanSaved", "0");
        // All four flags are "0" before the launch. This is a wider reset than the family details
        // handler, which clears only "my_plan_flag" and "PlanSaved".
        Intent intent = new Intent(activity, StopForPlanActivity.class);
        activity.startActivity(intent);
    }
}
