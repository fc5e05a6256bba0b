package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new AccountOpener over the application status screen.
 */
final class ApplicationStatusTelephoneListener
        implements View.OnClickListener {

    ApplicationStatusTelephoneListener(ApplicationStatus applicationstatus) {
        applicationStatus = applicationstatus;
    }

    @Override
    public final void onClick(View view) {
        AccountOpener accountopener = new AccountOpener(applicationStatus);
        accountopener.show();
    }

    final ApplicationStatus applicationStatus;
}
