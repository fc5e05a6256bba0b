package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new ContactDialog over the application status screen.
 */
final class ApplicationStatusTelephoneListener
        implements View.OnClickListener {

    ApplicationStatusTelephoneListener(ApplicationStatus applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    @Override
    public final void onClick(View view) {
        new ContactDialog(applicationStatus).show();
    }

    final ApplicationStatus applicationStatus;
}
