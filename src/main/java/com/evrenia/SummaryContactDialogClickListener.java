/*
 * Opens a "Contact us" dialog over Summary_Data on each click. The dialog shows a call message,
 * passes taps on the number text to ContactNumberListener, and closes through its button.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class SummaryContactDialogClickListener implements View.OnClickListener {
   /**
    * The screen the dialog is built on; it is passed as the Dialog's context.
    */
   final Summary_Data summaryData;

   SummaryContactDialogClickListener(Summary_Data data) {
      this.summaryData = data;
   }

   @Override
   public final void onClick(View view) {
      Log.i("dfsfdsfdsf", "sdfsfsdf");
      // A new dialog is built on each click. The dismiss listener gets this instance so it can
      // close it.
      final Dialog dialog = new Dialog(summaryData);
      dialog.setContentView(R.layout.custom_dialog);
      dialog.setTitle("Contact us");
      ((TextView)dialog.findViewById(R.id.txt)).setText("You can call us at the number(s) below");
      ((TextView)dialog.findViewById(R.id.txt2)).setOnClickListener(new ContactNumberListener());
      ((Button)dialog.findViewById(R.id.dialogButton)).setOnClickListener(new SummaryContactDialogDismissListener(this, dialog));
      dialog.show();
   }
}
