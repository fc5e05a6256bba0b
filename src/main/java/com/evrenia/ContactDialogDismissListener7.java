package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog given at construction; the advance search listener builds a new instance
 * for each dialog.
 */
final class ContactDialogDismissListener7 implements View.OnClickListener {
    final AdvanceSearchContactListener contactListener;
    private final Dialog dialog;

    ContactDialogDismissListener7(AdvanceSearchContactListener a, Dialog d)
    {
        this.contactListener = a;
        this.dialog = d;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
