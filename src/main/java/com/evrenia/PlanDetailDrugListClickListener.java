/*
 * Opens the DrugList screen for the plan being viewed. It passes the static
 * Plan_Detail.selectedPlanId as the "plan_id" extra, and Plan_Detail stays on the back stack.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

import com.zaldevan.drugssearch.DrugList;

final class PlanDetailDrugListClickListener implements View.OnClickListener {

    PlanDetailDrugListClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, DrugList.class);
        intent.putExtra("plan_id", Plan_Detail.selectedPlanId);
        activity.startActivity(intent);
    }

    final Plan_Detail activity;
}
