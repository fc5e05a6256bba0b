/*
 * Positive-button handler of the confirmation dialog built by ConfirmSearchClickListener: it
 * stores save_flag_provider as "1", starts Search_providerActivity from the Save_plan screen
 * reached through parent, then dismisses the dialog.
 */
package com.evrenia;

import android.content.DialogInterface;
import android.content.Intent;

final class ConfirmOkListener implements android.content.DialogInterface.OnClickListener {
    final ConfirmSearchClickListener parent;

    ConfirmOkListener(ConfirmSearchClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // AdvanceSearchClickListener writes "0" to this same key, and this path writes "1".
        ConnectHealthApi.savePreference(this.parent.planActivity.self, "save_flag_provider", "1");
        Intent intent = new Intent(this.parent.planActivity, Search_providerActivity.class);
        this.parent.planActivity.startActivity(intent);

        dialog.dismiss();
    }
}
