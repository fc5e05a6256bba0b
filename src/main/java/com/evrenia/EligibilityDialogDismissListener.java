/*
 * Close-button handler for the eligibility contact dialog: a tap dismisses the dialog passed to
 * its constructor.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class EligibilityDialogDismissListener implements View.OnClickListener {
   final EligibilityContactDialogListener owner;
   private final Dialog dialog;

   EligibilityDialogDismissListener(EligibilityContactDialogListener owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
