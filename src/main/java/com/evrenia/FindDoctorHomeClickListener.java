/*
 * Acts as the home button for FindDoctorActivity. It starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing MainActivity in the task,
 * and then finishes this screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class FindDoctorHomeClickListener implements View.OnClickListener {
    final FindDoctorActivity activity;

    FindDoctorHomeClickListener(FindDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
