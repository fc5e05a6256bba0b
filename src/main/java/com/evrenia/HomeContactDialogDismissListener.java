/*
 * Click handler attached to the button of the home contact dialog. It holds the exact dialog built
 * by HomeContactUsClickListener for that click.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the contact dialog it was created with. The parent reference is stored but not used here.
 */
final class HomeContactDialogDismissListener implements View.OnClickListener {
    /**
     * Assigned once, so a click always closes the dialog instance this listener was created for.
     */
    private final Dialog dialog;
    final HomeContactUsClickListener parent;

    HomeContactDialogDismissListener(HomeContactUsClickListener parentListener, Dialog parentDialog) {
        parent = parentListener;
        dialog = parentDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
