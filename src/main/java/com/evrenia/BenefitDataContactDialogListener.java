/*
 * Opens a contact dialog over the Benifit_Data screen on each tap. The custom_dialog layout gets a
 * title and a message, its number view is handled by ContactNumberListener, and its close button
 * gets a listener holding this same dialog.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class BenefitDataContactDialogListener implements android.view.View.OnClickListener {

    final Benifit_Data owner;

    BenefitDataContactDialogListener(Benifit_Data owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {

        Log.i("dfsfdsfdsf", "sdfsfsdf");
        final Dialog dialog = new Dialog(owner);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");
        TextView messageView = (TextView) dialog.findViewById(R.id.txt);
        messageView.setText("You can call us at the number(s) below");
        TextView numberView = (TextView) dialog.findViewById(R.id.txt2);
        // Tapping the number view is handled by the shared number listener.
        numberView.setOnClickListener(new ContactNumberListener());

        Button closeButton = (Button) dialog.findViewById(R.id.dialogButton);
        // A new Dialog is built on every tap, so the dismiss listener must be given this instance
        // to close the right one.
        closeButton.setOnClickListener(new BenefitDataDismissListener(this, dialog));
        dialog.show();
    }
}
