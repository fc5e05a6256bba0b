/*
 * Selection listener set on every upload row's document spinner. A selection only logs the
 * documentSpinners list; the chosen values are read from the spinners later, when
 * submitVerification runs.
 */
package com.zaldevan.myaccount;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class DocumentListSpinnerListener
        implements android.widget.AdapterView.OnItemSelectedListener {

    DocumentListSpinnerListener(Verfications verfications) {
        this.verfications = verfications;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        Log.i("document_list", verfications.documentSpinners.toString());
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    final Verfications verfications;
}
