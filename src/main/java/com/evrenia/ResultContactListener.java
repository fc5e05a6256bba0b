/*
 * Builds a new "Contact us" dialog over the Result_Plan screen on each tap. txt gets a fixed
 * message, and txt2 taps go to ContactNumberListener. dialogButton closes the dialog through
 * ResultDialogDismissListener, which is given this listener and the dialog because the dialog
 * exists only as a local here.
 */
package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class ResultContactListener implements View.OnClickListener {
    final Result_Plan plan;

    ResultContactListener(Result_Plan plan)
    {
        this.plan = plan;
    }

    @Override
    public final void onClick(View v)
    {
        Log.i("dfsfdsfdsf", "sdfsfsdf" );
        final Dialog dialog= new Dialog(plan);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Contact us");
        TextView txt = (TextView) dialog.findViewById(R.id.txt);
        txt.setText("You can call us at the number(s) below");
        TextView txt2 = (TextView) dialog.findViewById(R.id.txt2);
        txt2.setOnClickListener(new ContactNumberListener());
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
        dialogButton.setOnClickListener(new ResultDialogDismissListener(this, dialog));
        dialog.show();
    }
}
