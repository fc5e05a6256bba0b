/*
 * Opens the Summary_Data screen on click. Plan_Detail is not finished, so Back returns to the plan
 * details.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PlanDetailSummaryClickListener implements View.OnClickListener {

    PlanDetailSummaryClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity, Summary_Data.class);
        activity.startActivity(intent);
    }

    final Plan_Detail activity;
}
