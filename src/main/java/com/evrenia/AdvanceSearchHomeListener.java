package com.evrenia;

import android.content.Intent;
import android.view.View;

/**
 * Returns to MainActivity and finishes this activity. FLAG_ACTIVITY_CLEAR_TOP drops the activities
 * above it.
 */
final class AdvanceSearchHomeListener implements View.OnClickListener {
    final Advance_Search activity;

    AdvanceSearchHomeListener(Advance_Search Advance_Search) {
        this.activity = Advance_Search;
    }

    @Override
    public final void onClick(View view) {

        Intent newActivity = new Intent(activity.getBaseContext(), MainActivity.class);
        newActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(newActivity);
        activity.finish();
    }
}
