/*
 * Dialog button handler that closes the Provider_Detail_Address screen and then dismisses the
 * clicked dialog; the which argument is ignored, so every button it is attached to acts the same.
 */
package com.evrenia;

import android.content.DialogInterface;

final class ProviderDetailFinishListener implements android.content.DialogInterface.OnClickListener {
    final Provider_Detail_Address activity;

    ProviderDetailFinishListener(final Provider_Detail_Address activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }
}
