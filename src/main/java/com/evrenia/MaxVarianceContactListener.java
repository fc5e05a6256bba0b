/*
 * Opens a "Contact us" dialog from the custom_dialog layout on each click. It sets the prompt
 * text, sends taps on the txt2 view to a ContactNumberListener, and wires the dialog button to a
 * listener that dismisses this same dialog instance. A new Dialog is built on every click.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class MaxVarianceContactListener implements View.OnClickListener {

    final Max_Variance activity;

    MaxVarianceContactListener(Max_Variance activity) {
        this.activity = activity;
    }

    @Override
    public final  void onClick(View view) {
        Log.i("dfsfdsfdsf", "sdfsfsdf");
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");
        ((TextView) dialog.findViewById(R.id.txt)).setText("You can call us at the number(s) below");
        ((TextView) dialog.findViewById(R.id.txt2)).setOnClickListener(new ContactNumberListener());
        ((Button) dialog.findViewById(R.id.dialogButton)).setOnClickListener(new MaxVarianceDialogDismissListener(this, dialog));
        dialog.show();
    }
}
