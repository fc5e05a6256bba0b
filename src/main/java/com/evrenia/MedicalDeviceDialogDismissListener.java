package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the one dialog it was built with. Each dialog gets its own instance of this listener.
 */
final class MedicalDeviceDialogDismissListener implements View.OnClickListener {

    final MedicalDeviceContactListener mListener;
    private final Dialog dialog1;

    MedicalDeviceDialogDismissListener(MedicalDeviceContactListener medicalDeviceContactListener, Dialog dialog1) {
        mListener = medicalDeviceContactListener;
        this.dialog1 = dialog1;
    }

    @Override
    public final void onClick(View v) {
        dialog1.dismiss();
    }
}
