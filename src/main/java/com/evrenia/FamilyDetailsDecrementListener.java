/*
 * Acts as the minus button for the household size: it lowers the static
 * FamilyDetailsActivity.memberCount and shows the new value.
 */
package com.evrenia;

import android.view.View;

final class FamilyDetailsDecrementListener implements View.OnClickListener {

    final FamilyDetailsActivity activity;

    FamilyDetailsDecrementListener(FamilyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The check keeps the count from going below zero, so a click at 0 changes nothing.
        if (FamilyDetailsActivity.memberCount > 0) {
        	FamilyDetailsActivity.memberCount -= 1;

            String count = FamilyDetailsActivity.memberCount + "";
            this.activity.familyTotalText.setText(count);
        }
    }
}
