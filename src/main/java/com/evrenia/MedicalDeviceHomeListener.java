/*
 * Goes back to MainActivity on click. FLAG_ACTIVITY_CLEAR_TOP drops the activities above an
 * existing MainActivity in the task, and finish closes the MedialDeviec screen as well.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class MedicalDeviceHomeListener implements View.OnClickListener {

    final MedialDeviec activity;

    MedicalDeviceHomeListener(MedialDeviec medialDeviec) {
        activity = medialDeviec;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
