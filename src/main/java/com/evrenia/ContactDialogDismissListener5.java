package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the contact dialog it was created with. The parent reference is stored but not used here.
 */
final class ContactDialogDismissListener5 implements View.OnClickListener {
    private final Dialog dialog;
    final ContactUsClickListener2 parent;

    ContactDialogDismissListener5(ContactUsClickListener2 parentListener, Dialog parentDialog) {
        parent = parentListener;
        dialog = parentDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
