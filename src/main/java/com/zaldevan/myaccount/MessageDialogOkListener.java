/*
 * OK-button handler for the dialog built by Verfications.showMessage. It finishes the whole
 * Verfications screen and then dismisses the dialog.
 */
package com.zaldevan.myaccount;

import android.content.DialogInterface;

final class MessageDialogOkListener
        implements DialogInterface.OnClickListener {

    MessageDialogOkListener(Verfications verfications) {
        this.verfications = verfications;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        verfications.finish();
        dialog.dismiss();
    }

    final Verfications verfications;
}
