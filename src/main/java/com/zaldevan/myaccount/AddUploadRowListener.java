/*
 * Adds one more upload row to the Verfications screen on each tap.
 */
package com.zaldevan.myaccount;

import android.view.View;

final class AddUploadRowListener implements View.OnClickListener {

    AddUploadRowListener(Verfications verfications) {
        this.verfications = verfications;
    }

    @Override
    public final void onClick(View view) {
        // Set before createUploadRow runs, because that method shows the new row's cancel button
        // only when this is nonzero.
        verfications.extraRowsAdded = 1;
        verfications.rowContainer.addView(verfications.createUploadRow());

    }

    final Verfications verfications;
}
