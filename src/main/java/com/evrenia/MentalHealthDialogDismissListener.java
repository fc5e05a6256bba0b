/*
 * On click, dismisses the dialog given at construction. It also stores the
 * MentalHealthContactListener that made it.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class MentalHealthDialogDismissListener implements View.OnClickListener {

    final MentalHealthContactListener listener;
    private final Dialog dialog;

    MentalHealthDialogDismissListener(MentalHealthContactListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
