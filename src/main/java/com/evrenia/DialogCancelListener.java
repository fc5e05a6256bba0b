/*
 * Cancels the dialog whose button was pressed, which both closes it and runs any cancel listener
 * set on that dialog.
 */
package com.evrenia;

import android.content.DialogInterface;

final class DialogCancelListener
        implements android.content.DialogInterface.OnClickListener {

    final All_druck_plan_list activity;

    DialogCancelListener(final All_druck_plan_list activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
