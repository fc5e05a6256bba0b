/*
 * Keeps Verfications.selectedDocumentType equal to the text of the item picked in the top
 * verification-item spinner; submitVerification compares that field against its placeholder text
 * before uploading.
 */
package com.zaldevan.myaccount;

import android.view.View;
import android.widget.AdapterView;

final class DocumentTypeSpinnerListener
        implements android.widget.AdapterView.OnItemSelectedListener {

    DocumentTypeSpinnerListener(Verfications verfications) {
        this.verfications = verfications;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The item's toString() is stored, so the field holds display text rather than a position.
        verfications.selectedDocumentType = parent.getItemAtPosition(position).toString();
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    final Verfications verfications;
}
