/*
 * Opens a "Contact us" dialog from SpouseInfromationActivity. It fills the dialog's message text,
 * makes the number text clickable through ContactNumberListener, and wires the dialog's button to
 * SpouseContactDismissListener, which closes the dialog.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class SpouseContactDialogListener implements View.OnClickListener {

    final SpouseInfromationActivity activity;

    SpouseContactDialogListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View view) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        // A new Dialog is built on every click, so repeated taps each create and show their own
        // instance.
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        // set the custom dialog components - text and button
        TextView text = (TextView) dialog.findViewById(R.id.txt);
        text.setText("You can call us at the number(s) below");
        TextView numberText = (TextView) dialog.findViewById(R.id.txt2);
        // What a tap on the number text does is defined by ContactNumberListener.
        numberText.setOnClickListener(new ContactNumberListener());

        Button dialogButton = (Button) dialog
                .findViewById(R.id.dialogButton);

        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new SpouseContactDismissListener(this,
                dialog));

        // show() comes last, after every view lookup and listener has been set up.
        dialog.show();
    }
}
