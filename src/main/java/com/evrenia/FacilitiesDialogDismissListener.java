/*
 * Close-button handler for the Facilities_two contact dialog: a tap dismisses the dialog given to
 * its constructor.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class FacilitiesDialogDismissListener implements View.OnClickListener {
   final FacilitiesContactDialogListener owner;
   private final Dialog dialog;

   FacilitiesDialogDismissListener(FacilitiesContactDialogListener owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      this.dialog.dismiss();
   }
}
