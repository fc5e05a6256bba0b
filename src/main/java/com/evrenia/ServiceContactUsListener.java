/*
 * Each click builds a new Dialog from custom_dialog, fills in the message text and wires up the
 * number and the close button before showing it. No field keeps the dialog afterwards, so the
 * close listener is handed it directly.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Opens the contact dialog from Major_service. The number text gets ContactNumberListener
 * and the button closes the dialog.
 */
final class ServiceContactUsListener implements View.OnClickListener {
    final Major_service service;

    ServiceContactUsListener(Major_service service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        Dialog dialog = new Dialog(service);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");
        ((TextView) dialog.findViewById(R.id.txt)).setText("You can call us at the number(s) below");
        ((TextView) dialog.findViewById(R.id.txt2)).setOnClickListener(new ContactNumberListener());
        ((Button) dialog.findViewById(R.id.dialogButton)).setOnClickListener(new ServiceDialogDismissListener(this, dialog));
        dialog.show();
    }
}
