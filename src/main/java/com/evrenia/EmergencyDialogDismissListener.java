/*
 * Close-button handler for the Emercency contact dialog: a tap dismisses the dialog it was
 * constructed with.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class EmergencyDialogDismissListener implements View.OnClickListener {
   final EmergencyContactDialogListener owner;
   private final Dialog dialog;

   EmergencyDialogDismissListener(EmergencyContactDialogListener owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      this.dialog.dismiss();
   }
}
