package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Opens the contact dialog. A new Dialog is created on every click.
 */
final class ProvideOfficeVisitContactButtonListener implements View.OnClickListener {
    final ProvideOfficeVisit activity;

    ProvideOfficeVisitContactButtonListener(final ProvideOfficeVisit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        final Dialog dialog = new Dialog(activity);
        // The content view has to be set first; before that, findViewById on the dialog returns
        // null.
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        // set the custom dialog components - text and button
        TextView messageView = (TextView) dialog.findViewById(R.id.txt);
        messageView.setText("You can call us at the number(s) below");
        TextView numberView = (TextView) dialog.findViewById(R.id.txt2);

        // Taps on the number text are handed to the shared number listener.
        numberView.setOnClickListener(new ContactNumberListener());

        Button closeButton = (Button) dialog.findViewById(R.id.dialogButton);
        // if button is clicked, close the custom dialog
        closeButton.setOnClickListener(new ProvideOfficeVisitDialogDismissListener(this, dialog));

        dialog.show();

    }
}
