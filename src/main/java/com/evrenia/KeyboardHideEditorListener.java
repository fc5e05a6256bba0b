/*
 * Hides the soft keyboard when the user presses the Done action on a text field of
 * SpouseInfromationActivity, and reports that action as handled.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class KeyboardHideEditorListener implements TextView.OnEditorActionListener {
    final SpouseInfromationActivity activity;

    KeyboardHideEditorListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v,
            int actionId, KeyEvent event) {
        // Any other action id returns false, so the framework applies its default handling for
        // that key.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // hide virtual keyboard
            InputMethodManager imm = (InputMethodManager) v
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            // The edited view's window token tells the manager which window's keyboard to hide;
            // flag 0 asks for no special hide behavior.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        }

        return false;

    }

}
