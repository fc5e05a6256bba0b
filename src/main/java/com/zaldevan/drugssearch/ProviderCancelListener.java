/*
 * Button handler for a DrugProvider dialog. It cancels the dialog it is attached to, whichever
 * button was pressed.
 */
package com.zaldevan.drugssearch;

import android.content.DialogInterface;

final class ProviderCancelListener implements DialogInterface.OnClickListener {
    final DrugProvider provider;

    ProviderCancelListener(final DrugProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }
}
