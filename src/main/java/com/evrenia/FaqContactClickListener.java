/*
 * Opens a "Contact us" dialog from the Faq_Group screen using the custom_dialog layout. The txt
 * view gets an explanatory line, a tap on txt2 goes to ContactNumberListener, and dialogButton is
 * wired to FaqContactDismissListener, which receives this dialog so that it can close it. A new
 * dialog is built on every click.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class FaqContactClickListener implements View.OnClickListener {

    final Faq_Group group;

    FaqContactClickListener(Faq_Group group) {
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        final Dialog dialog = new Dialog(this.group);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        // set the custom dialog components - text and button
        TextView text = (TextView) dialog.findViewById(R.id.txt);
        text.setText("You can call us at the number(s) below");

        TextView phone = (TextView) dialog.findViewById(R.id.txt2);
        phone.setOnClickListener(new ContactNumberListener());

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
        dialogButton.setOnClickListener(new FaqContactDismissListener(this, dialog));

        dialog.show();
    }
}
