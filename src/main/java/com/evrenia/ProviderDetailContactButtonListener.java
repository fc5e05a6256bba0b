/*
 * Shows the Contact us dialog on the provider detail screen when its view is clicked. A new Dialog
 * is inflated from custom_dialog on each click, its message view gets fixed text and its number
 * view gets a ContactNumberListener. The close button gets a ProviderDetailDialogDismissListener
 * bound to that same dialog, and the dialog is shown only after all these listeners are set.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class ProviderDetailContactButtonListener implements View.OnClickListener {
    final Provider_Detail_Address activity;

    ProviderDetailContactButtonListener(final Provider_Detail_Address activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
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
        dialogButton.setOnClickListener(new ProviderDetailDialogDismissListener(this, dialog));

        dialog.show();

    }
}
