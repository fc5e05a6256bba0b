/*
 * Shows a contact dialog over the Benefits_Variance screen on each tap, built from custom_dialog
 * with a title, a message, a number view handled by ContactNumberListener and a close button.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class BenefitsContactDialogListener implements android.view.View.OnClickListener {

    final Benefits_Variance owner;

    BenefitsContactDialogListener(Benefits_Variance owner) {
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
        numberView.setOnClickListener(new ContactNumberListener());

        Button closeButton = (Button) dialog.findViewById(R.id.dialogButton);

        // Each tap creates its own Dialog, so the close listener is given that instance and
        // dismisses only it.
        closeButton.setOnClickListener(new BenefitsDialogDismissListener(this, dialog));
        dialog.show();
    }
}
