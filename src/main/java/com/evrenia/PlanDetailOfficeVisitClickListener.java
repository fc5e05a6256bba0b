/*
 * Opens the ProvideOfficeVisit screen on click. Plan_Detail is not finished, so pressing Back
 * returns to the plan details.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PlanDetailOfficeVisitClickListener implements View.OnClickListener {

    PlanDetailOfficeVisitClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity, ProvideOfficeVisit.class);
        activity.startActivity(intent);
    }

    final Plan_Detail activity;
}
