/*
 * Builds and shows a new contact dialog over the cover guide screen on each click, using the
 * custom_dialog layout. The dialog's message text is set here, a ContactNumberListener is attached
 * to the number text, and the close button is wired to a ContactDialogDismissListener.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class CoverGuideContactDialogListener implements View.OnClickListener {
    final Cover_guide coverGuide;

    CoverGuideContactDialogListener(Cover_guide cover_guide) {
        coverGuide = cover_guide;
    }

    @Override
    public final void onClick(View view) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        // Each click creates its own dialog, so repeated taps before closing show separate
        // dialogs.
        Dialog dialog = new Dialog(coverGuide);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");
        TextView textView = (TextView) dialog.findViewById(R.id.txt);
        textView.setText("You can call us at the number(s) below");
        TextView numberText = (TextView) dialog.findViewById(R.id.txt2);
        numberText.setOnClickListener(new ContactNumberListener());
        Button button = (Button) dialog.findViewById(R.id.dialogButton);
        // The dismiss listener receives this dialog instance, so the close button closes only the
        // dialog made here.
        button.setOnClickListener(new ContactDialogDismissListener(this, dialog));
        dialog.show();
    }
}
