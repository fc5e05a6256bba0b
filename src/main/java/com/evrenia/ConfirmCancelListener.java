/*
 * Negative-button handler of the confirmation dialog built by ConfirmSearchClickListener; it
 * cancels that dialog and sets no preference.
 */
package com.evrenia;

import android.content.DialogInterface;

final class ConfirmCancelListener implements android.content.DialogInterface.OnClickListener {
    final ConfirmSearchClickListener parent;

    ConfirmCancelListener(ConfirmSearchClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
