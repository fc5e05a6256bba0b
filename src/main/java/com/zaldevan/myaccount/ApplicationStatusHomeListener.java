/*
 * On a tap, leaves ApplicationStatus for MainActivity: it starts MainActivity and then finishes
 * ApplicationStatus so it is not left on the back stack.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class ApplicationStatusHomeListener
        implements View.OnClickListener {

    ApplicationStatusHomeListener(ApplicationStatus applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(applicationStatus.getBaseContext(), MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it are closed rather than a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        applicationStatus.startActivity(intent);
        applicationStatus.finish();
    }

    final ApplicationStatus applicationStatus;
}
