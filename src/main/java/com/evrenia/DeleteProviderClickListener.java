/*
 * Handles a click on a provider row's delete control. It stores the row in the static
 * Faq_Group.lastProviderView, then shows an OK/Cancel dialog whose buttons are
 * DeleteConfirmListener, which carries the provider ID, and DeleteCancelListener. The row is
 * stored as soon as the control is clicked, even if the user then cancels.
 */
package com.evrenia;

import android.app.AlertDialog;
import android.view.View;

final class DeleteProviderClickListener implements View.OnClickListener {

    final Faq_Group group;
    private final String providerId;
    private final View view;

    DeleteProviderClickListener(Faq_Group group, View view, String providerId) {
        this.group = group;
        this.view = view;
        this.providerId = providerId;
    }

    @Override
    public final void onClick(View v) {
        Faq_Group.lastProviderView = view;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.group.self);
        builder.setTitle("Confirm");
        builder.setMessage("Do you really want to delete provider? ");

        builder.setPositiveButton("OK",
                new DeleteConfirmListener(this, providerId));
        builder.setNegativeButton("Cancel",
                new DeleteCancelListener(this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
