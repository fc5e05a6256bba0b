/*
 * Click handler bound at construction to one Dialog, which it closes when its view is tapped.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Close button handler for one contact dialog.
 */
final class AddChildContactDialogDismissListener implements View.OnClickListener {
   final AddChildContactUsListener owner;
   /**
    * Fixed for the listener's lifetime, so each dialog needs its own listener.
    */
   private final Dialog dialog;

   AddChildContactDialogDismissListener(AddChildContactUsListener owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      // Only the dialog passed in at construction is closed; owner is never read.
      this.dialog.dismiss();
   }
}
