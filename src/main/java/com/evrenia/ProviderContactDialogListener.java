package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Builds and shows the "Contact us" dialog from R.layout.custom_dialog, the same one the plan and
 * doctors screens build.
 */
final class ProviderContactDialogListener implements View.OnClickListener {
    final My_provider activity;

    ProviderContactDialogListener(My_provider activity) {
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
        // Tapping the number text is handled by ContactNumberListener.
        text2.setOnClickListener(new ContactNumberListener());

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new ProviderDismissDialogListener(this, dialog));

        dialog.show();

    }
}
