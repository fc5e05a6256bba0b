/*
 * Closes the plan share dialog without sending. It first asks the input method service, obtained
 * through Plan_Detail's activity field, to hide the keyboard tied to the friend-name field's
 * window.
 */
package com.evrenia;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Cancel button for the share dialog: hides the keyboard (HIDE_NOT_ALWAYS), then cancels,
 * which also fires any cancel listener.
 */
final class PlanDetailDialogCancelListener implements View.OnClickListener {

    PlanDetailDialogCancelListener(Plan_Detail activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        // Any failure while hiding the keyboard, such as a null service or field, is printed and
        // ignored, so the dialog still closes.
        try {
            InputMethodManager imm = (InputMethodManager) activity.activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.friendNameEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.cancel();
    }

    final Plan_Detail activity;
    private final Dialog dialog;
}
