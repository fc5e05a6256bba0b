/*
 * Returns to MainActivity on click; FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity
 * forward and closes the activities above it, and finish() also closes this office visit screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class ProvideOfficeVisitHomeListener implements View.OnClickListener {
    final ProvideOfficeVisit activity;

    ProvideOfficeVisitHomeListener(final ProvideOfficeVisit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(), com.evrenia.MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
