/*
 * Close-button handler for the enrollment contact dialog: a tap dismisses the dialog passed to its
 * constructor.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class EnrollmentDialogDismissListener implements View.OnClickListener {
   final EnrollmentContactDialogListener owner;
   private final Dialog dialog;

   EnrollmentDialogDismissListener(EnrollmentContactDialogListener owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      this.dialog.dismiss();
   }
}
