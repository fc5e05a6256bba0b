/*
 * Click handler for one saved-plan row, built with that plan's id, name, logo URL and rate. A
 * click stores two preference flags and opens Plan_Detail with those four values as extras.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PlanClickListener implements View.OnClickListener {
    private final String imageUrl;
    private final String planId;
    private final String planName;
    private final String rate;
    final Save_plan planActivity;

    PlanClickListener(Save_plan planActivity, String planId, String planName, String imageUrl, String rate) {
        super();
        this.planActivity = planActivity;
        this.planId = planId;
        this.planName = planName;
        this.imageUrl = imageUrl;
        this.rate = rate;
    }

    @Override
    public final void onClick(View view) {
        // savedFlag is static, so this value of 1 is visible through Save_plan everywhere and is
        // stored below as the string "1".
        Save_plan.savedFlag = 1;
        Intent intent = new Intent(this.planActivity, Plan_Detail.class);
        intent.putExtra("plan_id", this.planId);
        intent.putExtra("Plan_name", this.planName);
        intent.putExtra("Image_url", this.imageUrl);
        intent.putExtra("rate", this.rate);

        ConnectHealthApi.savePreference(this.planActivity.self, "_save_plan_flag", Save_plan.savedFlag + "");

        // PlanSaved is written as "1" on every click, whichever plan is chosen.
        ConnectHealthApi.savePreference(this.planActivity.self, "PlanSaved", "1");
        this.planActivity.startActivity(intent);
    }
}
