package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog passed in at construction. One listener is created per dialog shown.
 */
final class DialogDismissListener4 implements View.OnClickListener {
   final ContactDialogClickListener2 listener;
   private final Dialog dialog;

   DialogDismissListener4(ContactDialogClickListener2 listener, Dialog dialog) {
      this.listener = listener;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      this.dialog.dismiss();
   }
}
