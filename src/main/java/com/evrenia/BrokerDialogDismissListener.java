/*
 * Close-button handler for the broker contact dialog: a tap dismisses the dialog it was built
 * with.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class BrokerDialogDismissListener implements View.OnClickListener {
   final BrokerContactDialogListener owner;
   private final Dialog dialog;

   BrokerDialogDismissListener(BrokerContactDialogListener owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      this.dialog.dismiss();
   }
}
