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
public final class AccountOpener {

    public AccountOpener(Context context1) {
        context = context1;
    }

    public final void open() {
        show();
    }

    public final void show() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");
        TextView textview = (TextView) dialog.findViewById(R.id.txt);
        textview.setText("You can call us at the number(s) below");
        TextView textview1 = (TextView) dialog.findViewById(R.id.txt2);
        textview1.setOnClickListener(new ContactNumberListener());
        Button button = (Button) dialog.findViewById(R.id.dialogButton);
        button.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    final Context context;
}
