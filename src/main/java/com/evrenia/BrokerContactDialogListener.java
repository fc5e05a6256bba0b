/*
 * Click handler that builds and shows a "Contact us" dialog for the broker screen from the
 * custom_dialog layout. The dialog has a message line, a tappable number line and a close button.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class BrokerContactDialogListener implements View.OnClickListener {
   final DetailofBrokerActivity activity;

   BrokerContactDialogListener(DetailofBrokerActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      Log.i("dfsfdsfdsf", "sdfsfsdf");
      Dialog dialog = new Dialog(activity);
      // The layout must be set before the findViewById calls below, because they search the
      // dialog's own views.
      dialog.setContentView(R.layout.custom_dialog);
      dialog.setTitle("Contact us");
      TextView txt = (TextView)dialog.findViewById(R.id.txt);
      txt.setText("You can call us at the number(s) below");
      TextView txt2 = (TextView)dialog.findViewById(R.id.txt2);
      // Tapping the second text line opens the dialer on the contact number.
      txt2.setOnClickListener(new ContactNumberListener());
      Button dialogButton = (Button)dialog.findViewById(R.id.dialogButton);
      // The dismiss listener is handed this exact dialog, so the close button closes only this
      // instance.
      dialogButton.setOnClickListener(new BrokerDialogDismissListener(this, dialog));
      dialog.show();
   }
}
