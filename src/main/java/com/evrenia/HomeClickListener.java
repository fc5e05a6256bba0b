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
     * @param activity income details activity
     */
    HomeClickListener(IncomeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Perform action on click

        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Also finishes this screen explicitly.
        activity.finish();

    }
}
