/*
 * Handles a dialog button: it finishes the FindDoctorActivity and then dismisses the dialog whose
 * button was clicked.
 */
package com.evrenia;

import android.content.DialogInterface;

final class FindDoctorExitListener implements DialogInterface.OnClickListener {
    final FindDoctorActivity activity;

    FindDoctorExitListener(FindDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        dialog.dismiss();
    }
}
