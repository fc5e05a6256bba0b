/*
 * Opens a "Contact us" dialog from the find-doctor screen using the custom_dialog layout. The txt
 * view gets an explanatory line, a tap on txt2 goes to ContactNumberListener, and dialogButton is
 * wired to FindDoctorContactDismissListener, which is given this dialog to close. A new dialog is
 * built on every click.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class FindDoctorContactClickListener implements View.OnClickListener {

    final FindDoctorActivity activity;

    FindDoctorContactClickListener(FindDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        // set the custom dialog components - text and button
        TextView text = (TextView) dialog.findViewById(R.id.txt);
        text.setText("You can call us at the number(s) below");

        TextView phone = (TextView) dialog.findViewById(R.id.txt2);
        phone.setOnClickListener(new ContactNumberListener());

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
        dialogButton.setOnClickListener(new FindDoctorContactDismissListener(this, dialog));

        dialog.show();
    }
}
