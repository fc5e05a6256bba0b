/*
 * Dialog cancel handler bound to MainActivity. It takes the window token from the shared
 * inputField, so that field has to be the one in the dialog being closed for the keyboard to go
 * away.
 */
package com.evrenia;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Cancel action for an input dialog. It hides the keyboard, closes the dialog and clears the
 * account highlight.
 */
final class KeyboardHideCancelListener implements View.OnClickListener {
    final MainActivity mainActivity;
    private final Dialog dialog;

    KeyboardHideCancelListener(MainActivity activity, Dialog dialog) {
        mainActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden before cancel, while the field is still attached to its window.
        // Any failure is only logged and the dialog still closes.
        try {
            InputMethodManager imm = (InputMethodManager) mainActivity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mainActivity.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.cancel();
        MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
    }
}
