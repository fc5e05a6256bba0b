package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Hides the soft keyboard when the Done action is sent from a text field.
 */
final class KeyboardHideEditorListener implements TextView.OnEditorActionListener {
    final SpouseInfromationActivity activity;

    KeyboardHideEditorListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final boolean onEditorAction(TextView paramTextView,
            int paramInt, KeyEvent paramKeyEvent) {
        if (paramInt == EditorInfo.IME_ACTION_DONE) {
            // hide virtual keyboard
            InputMethodManager imm = (InputMethodManager) paramTextView
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(paramTextView.getWindowToken(), 0);
            // True consumes Done. Other actions return false, so their default handling still
            // runs.
            return true;
        }

        return false;

    }

}
