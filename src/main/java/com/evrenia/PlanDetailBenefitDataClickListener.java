/*
 * Opens the Benifit_Data screen when the bound view is clicked. Plan_Detail is not finished, so
 * Back returns to the plan details.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PlanDetailBenefitDataClickListener implements View.OnClickListener {

    PlanDetailBenefitDataClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity, Benifit_Data.class);
        activity.startActivity(intent);
    }

    final Plan_Detail activity;
}
