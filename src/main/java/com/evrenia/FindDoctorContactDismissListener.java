/*
 * Handles the button of the contact dialog built by FindDoctorContactClickListener. A click
 * dismisses the dialog that was handed over at construction.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class FindDoctorContactDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final FindDoctorContactClickListener contactListener;

    FindDoctorContactDismissListener(FindDoctorContactClickListener contactListener, Dialog dialog) {
        this.contactListener = contactListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
