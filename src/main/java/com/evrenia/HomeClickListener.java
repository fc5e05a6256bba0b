package com.evrenia;

import android.content.Intent;
import android.view.View;

/**
 * Returns to MainActivity.
 */
final class HomeClickListener implements View.OnClickListener {
    final IncomeDetailsActivity activity;
    /**
     * Constructs this object with the given objects.
     *
     * @param localDetailsActivity income details activity
     */
    HomeClickListener(IncomeDetailsActivity localDetailsActivity) {
        this.activity = localDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        // Perform action on click

        Intent localIntent = new Intent(activity.getBaseContext(), MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(localIntent);
        // Also finishes this screen explicitly.
        activity.finish();

    }
}
