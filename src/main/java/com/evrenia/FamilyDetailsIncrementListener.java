/*
 * Acts as the plus button for the household size: it raises the static
 * FamilyDetailsActivity.memberCount by one and writes it into familyTotalText. No upper limit is
 * applied.
 */
package com.evrenia;

import android.view.View;

final class FamilyDetailsIncrementListener implements View.OnClickListener {

    final FamilyDetailsActivity activity;

    FamilyDetailsIncrementListener(FamilyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FamilyDetailsActivity.memberCount += 1;
        String count = FamilyDetailsActivity.memberCount + "";
        this.activity.familyTotalText.setText(count);

    }
}
