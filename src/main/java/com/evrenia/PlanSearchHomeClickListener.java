/*
 * Clears app-wide search state held in static fields of No_Of_Child, AddChildActivity and
 * ConnectHealthApi, then opens MainActivity and finishes the current activity.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

/**
 * The home button resets shared household and lookup state, then returns to MainActivity.
 * FLAG_ACTIVITY_CLEAR_TOP drops the activities above it.
 */
final class PlanSearchHomeClickListener implements View.OnClickListener {
    final MyCurrentActivity activity;

    PlanSearchHomeClickListener(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An empty childCount stays empty. Any other value, such as "3", is set back to "0".
        if (!(No_Of_Child.childCount.equals(""))) {
            No_Of_Child.childCount = "0";
        }

        // Both child fields go back to "Not Sure" on every home tap, whatever was chosen before.
        AddChildActivity.childAge = "Not Sure";
        AddChildActivity.childTobacco = "Not Sure";

        // These static collections outlive this activity, so they are emptied here before the user
        // starts over.
        ConnectHealthApi.countyMap.clear();
        ConnectHealthApi.zipItems.clear();
        ConnectHealthApi.rateHistory.clear();
        ConnectHealthApi.countyCache.clear();
        ConnectHealthApi.planHistory.clear();

        ConnectHealthApi.networkMap.clear();
        ConnectHealthApi.networkItems.clear();

        ConnectHealthApi.benefitMap.clear();
        ConnectHealthApi.coverageItems.clear();
        ConnectHealthApi.coverageMap.clear();

        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // finish runs after startActivity, so the current screen is removed even if it did not sit
        // above an existing MainActivity.
        activity.finish();

    }
}
