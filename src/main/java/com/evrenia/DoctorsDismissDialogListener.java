/*
 * Button handler that dismisses the dialog DoctorsContactDialogListener built, leaving
 * MyDoctorsActivity underneath.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class DoctorsDismissDialogListener implements View.OnClickListener {
    final DoctorsContactDialogListener owner;

    private final Dialog dialog;

    DoctorsDismissDialogListener(DoctorsContactDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only this dialog closes; the activity below stays open.
        dialog.dismiss();
    }
}
