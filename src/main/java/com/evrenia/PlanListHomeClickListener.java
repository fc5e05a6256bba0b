/*
 * Returns from the plan list to the main screen and finishes the plan list activity.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PlanListHomeClickListener implements View.OnClickListener {
   final All_druck_plan_list planList;

   PlanListHomeClickListener(All_druck_plan_list list) {
      this.planList = list;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(planList.getBaseContext(), MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      planList.startActivity(intent);
      // Finishing here removes the plan list even when no MainActivity sits below it in the task.
      planList.finish();
   }
}
