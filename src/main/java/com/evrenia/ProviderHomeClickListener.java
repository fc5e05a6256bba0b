package com.evrenia;

import android.content.Intent;
import android.view.View;

/**
 * Returns to MainActivity and finishes this activity. FLAG_ACTIVITY_CLEAR_TOP drops the activities
 * above it.
 */
final class ProviderHomeClickListener implements View.OnClickListener {
    final My_provider activity;

    ProviderHomeClickListener(My_provider My_provider) {
        this.activity = My_provider;
    }

    @Override
    public final void onClick(View view) {

        Intent newActivity = new Intent(activity.getBaseContext(), MainActivity.class);
        newActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(newActivity);
        activity.finish();
    }
}
