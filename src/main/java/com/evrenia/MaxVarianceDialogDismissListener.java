/*
 * Closes the exact dialog passed in at construction when its button is clicked, and keeps a
 * reference to the MaxVarianceContactListener that built it.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class MaxVarianceDialogDismissListener implements View.OnClickListener {

    final MaxVarianceContactListener listener;
    private final Dialog dialog;

    MaxVarianceDialogDismissListener(MaxVarianceContactListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
