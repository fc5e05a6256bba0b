/*
 * Click handler that dismisses one fixed Dialog. Both references are set once in the constructor,
 * so every dialog needs its own instance built with it.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog it was built with. The stored contact listener is kept but never read
 * here.
 */
final class FamilyDetailsContactDialogDismissListener implements View.OnClickListener {
    /**
     * Never reassigned after construction, so a click always closes the dialog this instance was
     * created with.
     */
    private final Dialog dialog;
    final FamilyDetailsContactClickListener contactListener;

    FamilyDetailsContactDialogDismissListener(FamilyDetailsContactClickListener contactListener, Dialog dialog) {
        this.contactListener = contactListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
