/*
 * Builds and shows a new contact dialog over the DentalVision_two screen on each click, using the
 * custom_dialog layout. The dialog's message text is set here, a ContactNumberListener is attached
 * to the number view, and the close button is wired to a DentalVisionDialogDismissListener.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class DentalVisionContactDialogListener implements View.OnClickListener {
    final DentalVision_two activity;

    DentalVisionContactDialogListener(DentalVision_two activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        // A fresh dialog per click means repeated taps before closing show separate dialogs, each
        // with its own listeners.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");
        TextView messageView = (TextView) dialog.findViewById(R.id.txt);
        messageView.setText("You can call us at the number(s) below");
        TextView numberView = (TextView) dialog.findViewById(R.id.txt2);
        numberView.setOnClickListener(new ContactNumberListener());
        Button closeButton = (Button) dialog.findViewById(R.id.dialogButton);
        // The dismiss listener is given this exact dialog, so it closes only this one.
        closeButton.setOnClickListener(new DentalVisionDialogDismissListener(this, dialog));
        dialog.show();
    }
}
