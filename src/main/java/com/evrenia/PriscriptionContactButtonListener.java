package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Opens the contact dialog. A fresh Dialog is built on every click.
 */
final class PriscriptionContactButtonListener implements View.OnClickListener {
    final Priscription activity;

    PriscriptionContactButtonListener(final Priscription activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        final Dialog dialog = new Dialog(activity);
        // The layout must be set before findViewById, or the lookups below return null.
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        // set the custom dialog components - text and button
        TextView messageView = (TextView) dialog.findViewById(R.id.txt);
        messageView.setText("You can call us at the number(s) below");
        TextView numberView = (TextView) dialog.findViewById(R.id.txt2);
        // The number text gets the shared number listener.
        numberView.setOnClickListener(new ContactNumberListener());

        Button closeButton = (Button) dialog.findViewById(R.id.dialogButton);
        // if button is clicked, close the custom dialog
        closeButton.setOnClickListener(new PriscriptionDialogDismissListener(this, dialog));

        dialog.show();

    }
}
