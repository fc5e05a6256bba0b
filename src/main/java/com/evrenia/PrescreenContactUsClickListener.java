/*
 * Builds the contact dialog from the custom_dialog layout each time the contact button is tapped.
 * It fills the message text, makes the second text open the dialer, and connects the dialog's
 * button to PrescreenContactDialogDismissListener.
 */
package com.evrenia;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Opens the contact dialog from the prescreen results screen. A fresh dialog is built and shown on
 * each click.
 */
final class PrescreenContactUsClickListener implements View.OnClickListener 
{
	final PrescreenResultsActivity activity;

	PrescreenContactUsClickListener(PrescreenResultsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Log.i("dfsfdsfdsf", "sdfsfsdf");
		// Create custom dialog object
		final Dialog dialog = new Dialog(activity);
		// Include the custom_dialog layout
		dialog.setContentView(R.layout.custom_dialog);
		// Set dialog title
		dialog.setTitle("Contact us");

		// set values for custom dialog components - text and button
		TextView txt = (TextView) dialog.findViewById(R.id.txt);
		// findViewById returns null when the layout lacks an id, so custom_dialog must contain
		// txt, txt2 and dialogButton.
		txt.setText("You can call us at the number(s) below");

		TextView txt2 = (TextView) dialog.findViewById(R.id.txt2);

		// ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
		// needed and the user places the call.
		txt2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 
	        // The phone number is fixed in the code and given the tel: scheme so the dialer can
	        // read it.
	        Intent dial = new Intent();
	        dial.setAction(Intent.ACTION_DIAL);
	        dial.setData(Uri.parse("tel:" + "5550100"));
	        // The dial intent is started from the activity rather than the dialog, and the dialog
	        // is not dismissed by this tap.
	        activity.startActivity(dial);
				
				
				
			}
		});

		// The dismiss listener receives this dialog, so the close button closes only the dialog it
		// belongs to.
		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new PrescreenContactDialogDismissListener(this, dialog));

		// show comes last, after every view in the dialog has its text and listener.
		dialog.show();
	}
}
