/*
 * Close-button handler for the Other_Member contact dialog. It only dismisses the Dialog given at
 * construction, and dismiss() does not fire a cancel listener.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class OtherMemberDialogDismissListener implements View.OnClickListener {

    OtherMemberDialogDismissListener(
            OtherMemberContactDialogClickListener otherMemberContactDialogClickListener,
            Dialog dialog) {
        this.parent = otherMemberContactDialogClickListener;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

    final OtherMemberContactDialogClickListener parent;
    private final Dialog dialog;
}
