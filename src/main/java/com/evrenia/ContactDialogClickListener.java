/*
 * Opens a "Contact us" dialog over Search_providerActivity using the custom_dialog layout. It
 * fills the txt view with a prompt and makes the txt2 view respond to clicks through
 * ContactNumberListener. It also wires dialogButton to a DismissDialogClickListener that closes
 * this dialog.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class ContactDialogClickListener implements View.OnClickListener {
    final Search_providerActivity activity;

    ContactDialogClickListener(Search_providerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
		Dialog dialog = new Dialog(this.activity);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setTitle("Contact us");
		TextView text = (TextView)dialog.findViewById(R.id.txt);
		text.setText("You can call us at the number(s) below");
		TextView phone = (TextView)dialog.findViewById(R.id.txt2);
		phone.setOnClickListener(new ContactNumberListener());
		Button dialogButton = (Button)dialog.findViewById(R.id.dialogButton);
		// The dialog is passed in because each click builds a new Dialog, and the button has to
		// close this particular one.
		dialogButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.show();
    }
}
