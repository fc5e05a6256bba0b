/*
 * Builds and shows a contact dialog from R.layout.custom_dialog each time the bound view on
 * No_Of_Child is clicked. The number text gets a ContactNumberListener, and the dialog's button
 * gets a ChildContactDialogDismissListener that holds this dialog so it can close it.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class ChildContactDialogClickListener implements View.OnClickListener {

    ChildContactDialogClickListener(No_Of_Child activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");

        // custom dialog
        final Dialog dialog = new Dialog(activity);
        // The layout must be set before the findViewById calls below, because they search only
        // this dialog's inflated content.
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        // set the custom dialog components - text and button
        TextView text = (TextView) dialog.findViewById(R.id.txt);
        text.setText("You can call us at the number(s) below");
        TextView numberText = (TextView) dialog.findViewById(R.id.txt2);
        
        numberText.setOnClickListener(new ContactNumberListener());
       

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new ChildContactDialogDismissListener(
                this, dialog));

        // Each click builds a new Dialog held only in a local, so nothing here reuses or tracks an
        // earlier one.
        dialog.show();

    }

    final No_Of_Child activity;
}
