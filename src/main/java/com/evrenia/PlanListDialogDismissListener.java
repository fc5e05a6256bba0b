/*
 * Closes the one dialog it was created with when the bound button is clicked.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class PlanListDialogDismissListener implements View.OnClickListener {
   final PlanListContactClickListener listener;
   private final Dialog dialog;

   PlanListDialogDismissListener(PlanListContactClickListener listener, Dialog dialog) {
      this.listener = listener;
      // Keeping the reference lets the click close that exact instance.
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
