/*
 * Shows an OK/Cancel confirmation dialog over Save_plan before the provider search opens; the two
 * buttons are handled by ConfirmOkListener and ConfirmCancelListener.
 */
package com.evrenia;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmSearchClickListener implements View.OnClickListener {
    final Save_plan planActivity;

    ConfirmSearchClickListener(Save_plan planActivity) {
        super();
        this.planActivity = planActivity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this.planActivity.self);
        alert.setTitle("Confirm");
        alert.setMessage("Do you really want to Search providers plan");
        // Both handlers receive this listener, and ConfirmOkListener reaches planActivity through
        // it.
        alert.setPositiveButton("OK", new ConfirmOkListener(this));
        alert.setNegativeButton("Cancel", new ConfirmCancelListener(this));
        alert.create().show();
    }
}
