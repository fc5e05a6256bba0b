/*
 * Opens the Benefits_Variance screen on click. Plan_Detail stays on the back stack, so pressing
 * Back returns to the same plan details.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PlanDetailBenefitsVarianceClickListener implements View.OnClickListener {

    PlanDetailBenefitsVarianceClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity,
                Benefits_Variance.class);
        activity.startActivity(intent);

    }

    final Plan_Detail activity;
}
