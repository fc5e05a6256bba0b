/*
 * Finishes the Verfications screen when the back button is tapped.
 */
package com.zaldevan.myaccount;

import android.view.View;

final class VerificationsCloseListener
        implements View.OnClickListener {

    VerificationsCloseListener(Verfications verfications) {
        this.verfications = verfications;
    }

    @Override
    public final void onClick(View view) {
        verfications.finish();
    }

    final Verfications verfications;
}
