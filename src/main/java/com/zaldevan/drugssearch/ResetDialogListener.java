/*
 * Empties the drug editor, cancels the dialog, then finishes DrugsSearch, so any message
 * acknowledged this way closes the screen.
 */
package com.zaldevan.drugssearch;

import android.content.DialogInterface;

final class ResetDialogListener implements DialogInterface.OnClickListener {
    final DrugsSearch search;

    ResetDialogListener(DrugsSearch context) {
        search = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        search.drugEditor.setText("");
        dialog.cancel();
        search.finish();
    }
}
