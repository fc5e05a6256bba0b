/*
 * Click handler on Major_service that returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so any
 * activities above an existing MainActivity in the task are cleared. It then finishes
 * Major_service itself.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class RestartMainListener implements View.OnClickListener {
    final Major_service activity;

    RestartMainListener(Major_service activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
