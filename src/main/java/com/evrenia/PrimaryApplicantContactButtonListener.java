/*
 * Opens a Contact us dialog built from the custom_dialog layout when its view is clicked. The
 * message and number views are looked up inside the dialog, not the activity. The close button
 * gets a PrimaryApplicantDialogDismissListener holding this same dialog so that it can dismiss it.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class PrimaryApplicantContactButtonListener implements View.OnClickListener {
    final PrimaryApplicantMainActivity activity;

    PrimaryApplicantContactButtonListener(final PrimaryApplicantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A new Dialog is built on every click, so each repeated tap creates and shows a separate
        // dialog.
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        // set the custom dialog components - text and button
        TextView text = (TextView) dialog.findViewById(R.id.txt);
        text.setText("You can call us at the number(s) below");
        TextView text2 = (TextView) dialog.findViewById(R.id.txt2);

        text2.setOnClickListener(new ContactNumberListener());

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new PrimaryApplicantDialogDismissListener(this, dialog));

        dialog.show();

    }
}
