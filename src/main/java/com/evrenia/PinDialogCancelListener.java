/*
 * Cancel handler for the PIN dialog. It shares MainActivity.inputField with the other dialog
 * listeners, so the keyboard is hidden for whichever field that reference holds.
 */
package com.evrenia;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Cancel action for the PIN dialog. It hides the keyboard, resets the account highlight and
 * closes the dialog.
 */
final class PinDialogCancelListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    PinDialogCancelListener(MainActivity targetActivity, Dialog targetDialog) {
        activity = targetActivity;
        dialog = targetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Keyboard failures are only logged, so the highlight reset and the cancel below still
        // run.
        try {
            InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
        dialog.cancel();
    }
}
