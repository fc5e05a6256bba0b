/*
 * Sends the provider search screen back to MainActivity when its view is clicked.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class ProviderSearchHomeClickListener implements View.OnClickListener {
    final Search_providerActivity activity;

    ProviderSearchHomeClickListener(Search_providerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task is brought forward and
        // the activities above it are closed.
        Intent intent = new Intent(this.activity.getBaseContext(), MainActivity.class);
        // setFlags replaces any flags already on the intent. This screen then finishes, so it is
        // not left behind.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
