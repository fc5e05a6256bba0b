package com.evrenia;

import android.content.Intent;
import android.view.View;

/**
 * Returns to MainActivity and finishes this activity. Unlike PlanSearchHomeClickListener, it clears no
 * shared state.
 */
final class DoctorsHomeClickListener implements View.OnClickListener {
    final MyDoctorsActivity activity;

    DoctorsHomeClickListener(MyDoctorsActivity activity) {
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
