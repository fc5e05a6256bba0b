/*
 * Click handler that closes the one contact dialog it was built with.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog given at construction; the advance search listener builds a new instance
 * for each dialog.
 */
final class AdvanceSearchContactDialogDismissListener implements View.OnClickListener {
    final AdvanceSearchContactListener contactListener;
    /**
     * The dialog closed on every click; set once in the constructor.
     */
    private final Dialog dialog;

    AdvanceSearchContactDialogDismissListener(AdvanceSearchContactListener contactListener, Dialog dialog)
    {
        this.contactListener = contactListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        // The tapped view is ignored; any click closes the same dialog.
        dialog.dismiss();
    }
}
