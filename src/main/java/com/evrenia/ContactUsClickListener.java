package com.evrenia;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Opens a contact dialog with a number link and a close button.
 */
final class ContactUsClickListener implements View.OnClickListener {
    final IncomeDetailsActivity activity;
    /**
     * Constructs this object with the given objects.
     *
     * @param activity income details activity
     */
    ContactUsClickListener(IncomeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Perform action on click


        final Dialog dialogObject = new Dialog(activity);

        // The content view must be set before the findViewById calls below, or they return null.
        dialogObject.setContentView(R.layout.custom_dialog);

        dialogObject.setTitle("Contact us");

        TextView callText = (TextView) dialogObject.findViewById(R.id.txt);
        callText.setText("You can call us at the number(s) below");


        TextView numberText = (TextView) dialogObject.findViewById(R.id.txt2);

        // Tapping the number text is handled by ContactNumberListener.
        numberText.setOnClickListener(new ContactNumberListener());

        Button dialogButton = (Button) dialogObject.findViewById(R.id.dialogButton);

        // The close button only dismisses the dialog.
        dialogButton.setOnClickListener(new IncomeContactDialogDismissListener(this, dialogObject));

        dialogObject.show();

    }
}
