/*
 * Submit-button handler. It passes the activity's current selectedDocumentType, bitmaps and
 * documentSpinners to submitVerification, which validates them and may start the upload.
 */
package com.zaldevan.myaccount;

import android.view.View;

final class SubmitVerificationListener
        implements View.OnClickListener {

    SubmitVerificationListener(Verfications verfications) {
        this.verfications = verfications;
    }

    @Override
    public final void onClick(View view) {
        verfications.submitVerification(verfications.selectedDocumentType,
                verfications.bitmaps, verfications.documentSpinners);
    }

    final Verfications verfications;
}
