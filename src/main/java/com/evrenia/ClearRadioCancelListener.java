/*
 * Cancel handler for the reset dialog opened by showResetConfirmDialog: it clears both prescreen
 * radio buttons, logs the click and cancels the dialog, leaving saved state as it was.
 */
package com.evrenia;

import android.content.DialogInterface;
import android.util.Log;

final class ClearRadioCancelListener implements DialogInterface.OnClickListener {
    final EligibilityPageFragment fragment;

    ClearRadioCancelListener(EligibilityPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
		fragment.prescreenRadio1.setChecked(false);
		fragment.prescreenRadio2.setChecked(false);
		Log.i("Radio Button","RadioButton");
		dialog.cancel();
    }
}
