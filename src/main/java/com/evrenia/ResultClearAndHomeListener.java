/*
 * Resets the plan-search state and returns to MainActivity. It clears ten shared ConnectHealthApi
 * collections and resets the child fields, then starts MainActivity with CLEAR_TOP and finishes
 * this screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class ResultClearAndHomeListener implements View.OnClickListener {
    final Result_Plan plan;

    ResultClearAndHomeListener(Result_Plan plan)
    {
        this.plan = plan;
    }

    @Override
	public final void onClick(View v)
    {
		// A non-empty child count goes back to "0". An empty count stays empty, which later
		// searches treat as no children.
		if(!No_Of_Child.childCount.equals(""))
		{
			No_Of_Child.childCount ="0";
		}
		
		// "Not Sure" is the reset value for both child fields.
		AddChildActivity.childAge="Not Sure";
		AddChildActivity.childTobacco="Not Sure";
		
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
		Intent intent = new Intent(plan.getBaseContext(),MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		plan.startActivity(intent);
		plan.finish();
	}
}
