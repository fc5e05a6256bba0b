package com.zaldevan.myaccount;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog passed in when it was built.
 */
final class DialogDismissListener
        implements View.OnClickListener {

    DialogDismissListener(AccountOpener accountopener, Dialog dialog) {
        accountOpener = accountopener;
        mDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        mDialog.dismiss();
    }

    private final Dialog mDialog;
    final AccountOpener accountOpener;
}
