/*
 * Dialog button handler for Search_Byplan that cancels the dialog it was clicked in and does
 * nothing else.
 */
package com.evrenia;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final Search_Byplan searchActivity;

    CancelDialogClickListener(Search_Byplan searchActivity) {
        super();
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
