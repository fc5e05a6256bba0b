/*
 * Returns from No_Of_Child to MainActivity. CLEAR_TOP closes any activities stacked above an
 * existing MainActivity in the task, and finish() also ends this screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class ChildHomeClickListener implements View.OnClickListener {

    ChildHomeClickListener(No_Of_Child activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    final No_Of_Child activity;
}
