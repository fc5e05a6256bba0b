/*
 * Returns to MainActivity on click; FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity
 * forward and closes the activities above it, and finish() also closes the provider detail screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class ProviderDetailHomeListener implements View.OnClickListener {
    final Provider_Detail_Address activity;

    ProviderDetailHomeListener(final Provider_Detail_Address activity) {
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
