/*
 * Closes the contact dialog it was given when that dialog's button is clicked.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog passed in at construction. One listener is created per dialog shown.
 */
final class SummaryContactDialogDismissListener implements View.OnClickListener {
   final SummaryContactDialogClickListener listener;
   private final Dialog dialog;

   SummaryContactDialogDismissListener(SummaryContactDialogClickListener listener, Dialog dialog) {
      this.listener = listener;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      // Only dismisses; SummaryContactDialogClickListener builds a fresh dialog on its next click.
      this.dialog.dismiss();
   }
}
