/*
 * Close button for the contact dialog built in ServiceContactUsListener. A click dismisses the
 * stored dialog, and the parent reference is kept but not read here.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class ServiceDialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final ServiceContactUsListener parent;

    ServiceDialogDismissListener(ServiceContactUsListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
