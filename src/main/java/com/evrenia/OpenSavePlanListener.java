/*
 * Menu handler that highlights the saved plans item, resets the other seven items and starts
 * Save_plan.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class OpenSavePlanListener implements View.OnClickListener {
    final MainActivity activity;

    OpenSavePlanListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.savePlanItem.setBackgroundResource(R.color.imageView);
        MainActivity.stopForPlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myDoctorsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.familyDetailsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.faqItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myProviderItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
        MainActivity.drugSearchItem.setBackgroundResource(R.color.imageView1);
        // "PlanSaved" and "my_plan_flag" are not reset here, whereas the family details and
        // stop-for-plan handlers set both to "0".
        Intent intent = new Intent(activity, Save_plan.class);
        activity.startActivity(intent);
    }
}
