/*
 * Closes the Dialog passed in at construction when clicked; PriscriptionContactButtonListener
 * builds one per dialog and passes itself as parent, which is never read.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class PriscriptionDialogDismissListener implements View.OnClickListener {
    final PriscriptionContactButtonListener parent;
    private final Dialog dialog;

    PriscriptionDialogDismissListener(final PriscriptionContactButtonListener parent, final Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
