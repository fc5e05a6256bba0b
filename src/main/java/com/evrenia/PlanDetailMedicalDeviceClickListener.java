/*
 * Opens the MedialDeviec screen on click. Plan_Detail is not finished, so pressing Back returns to
 * the plan details.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PlanDetailMedicalDeviceClickListener implements View.OnClickListener {

    PlanDetailMedicalDeviceClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity, MedialDeviec.class);
        activity.startActivity(intent);
    }

    final Plan_Detail activity;
}
