/*
 * Shows the contact dialog (R.layout.custom_dialog) for the Other_Member screen. It sets the
 * message, attaches a ContactNumberListener to the number text and an
 * OtherMemberDialogDismissListener to the close button.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class OtherMemberContactDialogClickListener implements View.OnClickListener {

    OtherMemberContactDialogClickListener(Other_Member activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {

        Log.i("dfsfdsfdsf", "sdfsfsdf");

        final Dialog dialog = new Dialog(activity);
        // The layout must be set before the findViewById calls, which search only this dialog's
        // content.
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        TextView text = (TextView) dialog.findViewById(R.id.txt);
        text.setText("You can call us at the number(s) below");
        TextView numberText = (TextView) dialog.findViewById(R.id.txt2);

        numberText.setOnClickListener(new ContactNumberListener());
        
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
        dialogButton.setOnClickListener(new OtherMemberDialogDismissListener(this, dialog));

        // A fresh dialog is built on every click.
        dialog.show();

    }

    final Other_Member activity;
}
