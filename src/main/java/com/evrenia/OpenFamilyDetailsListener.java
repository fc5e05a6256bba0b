/*
 * Menu handler that highlights the family details item and resets the other seven items. It also
 * clears two plan mode flags in preferences and opens FamilyDetailsActivity.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class OpenFamilyDetailsListener implements View.OnClickListener {
    final MainActivity activity;

    OpenFamilyDetailsListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only this item gets the imageView color; the rest get imageView1, so exactly one menu
        // item looks selected.
        MainActivity.familyDetailsItem.setBackgroundResource(R.color.imageView);
        MainActivity.stopForPlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myDoctorsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.faqItem.setBackgroundResource(R.color.imageView1);
        MainActivity.savePlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myProviderItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
        MainActivity.drugSearchItem.setBackgroundResource(R.color.imageView1);
        // Modes left by the My Plan and saved-plan flows would change this flow's plan list.
        ConnectHealthApi.savePreference(activity, "my_plan_flag", "0");
        ConnectHealthApi.savePreference(activity, "PlanSaved", "0");
        // The flags are written before startActivity, so they are already "0" when the family
        // details screen is launched.
        Intent intent = new Intent(activity, FamilyDetailsActivity.class);
        activity.startActivity(intent);
    }
}
