/*
 * Click handler that returns from My_provider to MainActivity and then finishes the current
 * screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class ProviderHomeClickListener implements View.OnClickListener {
    final My_provider activity;

    ProviderHomeClickListener(My_provider activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task instead of
        // stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
