/*
 * Resets the household and plan-search state held in static fields and returns to MainActivity,
 * clearing the activities above it. The child count becomes "0" unless it is empty,
 * AddChildActivity's age and tobacco revert to "Not Sure", and the ConnectHealthApi maps and lists
 * are emptied.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class PlanDetailResetClickListener implements View.OnClickListener {

    PlanDetailResetClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Every step, including navigation, sits in one try. If any step throws, for example on a
        // null childCount, the later clears and the return home are skipped and the error text
        // goes to appendLog.
        try {
            // reset the entered household data before returning home
            if (!No_Of_Child.childCount.equals("")) {
                No_Of_Child.childCount = "0";
            }

            AddChildActivity.childAge = "Not Sure";
            AddChildActivity.childTobacco = "Not Sure";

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
            activity.finish();

        } catch (Exception e) {
            e.printStackTrace();
            ConnectHealthApi.appendLog(e.toString());
        }
    }

    final Plan_Detail activity;
}
