/*
 * Closes the ApplicationStatus screen when the view carrying this listener is tapped, by finishing
 * the activity it was built with.
 */
package com.zaldevan.myaccount;

import android.view.View;

final class ApplicationStatusCloseListener
        implements View.OnClickListener {

    ApplicationStatusCloseListener(ApplicationStatus applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    @Override
    public final void onClick(View view) {
        applicationStatus.finish();
    }

    final ApplicationStatus applicationStatus;
}
