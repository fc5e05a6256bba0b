/*
 * Opens a "Contact us" dialog from the family-details screen using the custom_dialog layout. The
 * txt view gets an explanatory line, a tap on the txt2 view is handled by ContactNumberListener,
 * and dialogButton closes the dialog through FamilyDetailsContactDialogDismissListener. A new
 * dialog is built on every click.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class FamilyDetailsContactClickListener implements View.OnClickListener {

    final FamilyDetailsActivity activity;

    FamilyDetailsContactClickListener(FamilyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        // set the custom dialog components - text and button
        TextView text = (TextView) dialog.findViewById(R.id.txt);
        text.setText("You can call us at the number(s) below");

        TextView phone = (TextView) dialog.findViewById(R.id.txt2);
        phone.setOnClickListener(new ContactNumberListener());

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
        dialogButton.setOnClickListener(new FamilyDetailsContactDialogDismissListener(this, dialog));

        dialog.show();
    }
}
