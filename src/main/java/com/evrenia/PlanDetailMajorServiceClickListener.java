/*
 * Opens the Major_service screen on click. Plan_Detail is not finished, so pressing Back returns
 * to the plan details.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PlanDetailMajorServiceClickListener implements View.OnClickListener {

    PlanDetailMajorServiceClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity, Major_service.class);
        activity.startActivity(intent);
    }

    final Plan_Detail activity;
}
