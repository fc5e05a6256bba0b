/*
 * Returns from the cover guide screen to MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes any
 * activities above an existing MainActivity in the task, and finish() closes the cover guide
 * screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class CoverGuideHomeListener implements View.OnClickListener {
    final Cover_guide coverGuide;

    CoverGuideHomeListener(Cover_guide cover_guide) {
        coverGuide = cover_guide;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(coverGuide.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        coverGuide.startActivity(intent);
        coverGuide.finish();
    }
}
