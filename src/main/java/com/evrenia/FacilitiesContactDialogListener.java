/*
 * Click handler that shows the "Contact us" dialog on the Facilities_two screen. It has a message
 * line, a tappable number line and a close button.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class FacilitiesContactDialogListener implements View.OnClickListener {
   final Facilities_two activity;

   FacilitiesContactDialogListener(Facilities_two activity) {
      this.activity = activity;
   }

   public final void onClick(View v) {
      Log.i("dfsfdsfdsf", "sdfsfsdf");
      Dialog dialog = new Dialog(activity);
      // Setting the layout first is required, because the findViewById calls below search only the
      // dialog's views.
      dialog.setContentView(R.layout.custom_dialog);
      dialog.setTitle("Contact us");
      TextView messageView = (TextView)dialog.findViewById(R.id.txt);
      messageView.setText("You can call us at the number(s) below");
      TextView numberView = (TextView)dialog.findViewById(R.id.txt2);
      // Tapping the second text line hands off to the shared number listener.
      numberView.setOnClickListener(new ContactNumberListener());
      Button closeButton = (Button)dialog.findViewById(R.id.dialogButton);
      // This dialog instance is passed on, so the close button dismisses exactly it.
      closeButton.setOnClickListener(new FacilitiesDialogDismissListener(this, dialog));
      dialog.show();
   }
}
