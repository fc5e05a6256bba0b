/*
 * Builds a new "Contact us" dialog over the Save_plan screen on each tap. The message view gets
 * fixed text, and the number view forwards taps to ContactNumberListener. The close button uses
 * SavePlanDialogDismissListener, which is handed this listener and the dialog because the dialog
 * is only a local here.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class SavePlanContactListener implements View.OnClickListener {
    final Save_plan activity;

    SavePlanContactListener(Save_plan activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Log.i("dfsfdsfdsf", "sdfsfsdf" );
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");
        TextView messageView = (TextView) dialog.findViewById(R.id.txt);
        messageView.setText("You can call us at the number(s) below");
        TextView numberView = (TextView) dialog.findViewById(R.id.txt2);
        numberView.setOnClickListener(new ContactNumberListener());
        Button closeButton = (Button) dialog.findViewById(R.id.dialogButton);
        closeButton.setOnClickListener(new SavePlanDialogDismissListener(this, dialog));
        dialog.show();
    }
}
