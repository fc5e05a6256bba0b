/*
 * Shows the contact dialog (R.layout.custom_dialog) from Plan_Detail. It sets the message,
 * attaches a ContactNumberListener to the number view and a PlanDetailDialogDismissListener
 * holding this dialog to the close button.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class PlanDetailContactDialogClickListener implements View.OnClickListener {

    PlanDetailContactDialogClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        // custom dialog
        final Dialog dialog = new Dialog(activity);
        // The layout must be set first, because the findViewById lookups below search only this
        // dialog's content.
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");

        // set the custom dialog components - text and button
        TextView messageView = (TextView) dialog.findViewById(R.id.txt);
        messageView.setText("You can call us at the number(s) below");
        TextView numberView = (TextView) dialog.findViewById(R.id.txt2);

        numberView.setOnClickListener(new ContactNumberListener());

        Button closeButton = (Button) dialog.findViewById(R.id.dialogButton);
        // if button is clicked, close the custom dialog
        closeButton.setOnClickListener(new PlanDetailDialogDismissListener(
                this, dialog));
        // Each click creates and shows a separate dialog.
        dialog.show();
    }

    final Plan_Detail activity;
}
