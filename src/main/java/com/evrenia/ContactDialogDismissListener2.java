package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Close button handler for one contact dialog.
 */
final class ContactDialogDismissListener2 implements View.OnClickListener {
   final AddChildContactUsListener owner;
   private final Dialog dialog;

   ContactDialogDismissListener2(AddChildContactUsListener owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      // Only the dialog passed in at construction is closed; owner is never read.
      this.dialog.dismiss();
   }
}
