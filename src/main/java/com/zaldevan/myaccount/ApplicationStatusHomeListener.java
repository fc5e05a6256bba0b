package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

/**
 * Goes to MainActivity with CLEAR_TOP, closing activities above an existing instance in the task,
 * then finishes ApplicationStatus.
 */
final class ApplicationStatusHomeListener
        implements View.OnClickListener {

    ApplicationStatusHomeListener(ApplicationStatus applicationstatus) {
        applicationStatus = applicationstatus;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(applicationStatus.getBaseContext(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        applicationStatus.startActivity(i);
        applicationStatus.finish();
    }

    final ApplicationStatus applicationStatus;
}
