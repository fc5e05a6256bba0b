/*
 * Builds and shows a "Contact us" dialog on the given context. The dialog has a fixed message,
 * number text wired to ContactNumberListener, and a button that closes it through
 * DialogDismissListener. open and show do the same thing, and each call makes a new Dialog.
 */
package com.zaldevan.myaccount;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.evrenia.ContactNumberListener;
import com.evrenia.R;

/**
 * The "Contact us" dialog of the drug and account screens, built from R.layout.custom_dialog like
 * the other screens' contact dialogs.
 */
public final class ContactDialog {

    public ContactDialog(Context context) {
        this.context = context;
    }

    public final void open() {
        show();
    }

    public final void show() {
        // The context must be one a dialog can attach to, such as an Activity;
        // MyAccountDetailTelephoneListener passes MyAccountDetail.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");
        TextView messageText = (TextView) dialog.findViewById(R.id.txt);
        messageText.setText("You can call us at the number(s) below");
        TextView numberText = (TextView) dialog.findViewById(R.id.txt2);
        numberText.setOnClickListener(new ContactNumberListener());
        Button dismissButton = (Button) dialog.findViewById(R.id.dialogButton);
        dismissButton.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    final Context context;
}
