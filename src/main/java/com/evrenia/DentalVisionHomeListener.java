/*
 * Returns from the DentalVision_two screen to MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes
 * activities above an existing MainActivity in the task, and finish() closes the current screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class DentalVisionHomeListener implements View.OnClickListener {
    final DentalVision_two activity;

    DentalVisionHomeListener(DentalVision_two activity) {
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
