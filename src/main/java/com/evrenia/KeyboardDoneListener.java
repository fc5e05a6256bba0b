/*
 * Hides the soft keyboard when the Done key is pressed in a text field that uses this listener.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class KeyboardDoneListener implements TextView.OnEditorActionListener {
    final MyDoctorsActivity activity;

    KeyboardDoneListener(MyDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        boolean isConsumed = false;
        // Only IME_ACTION_DONE is consumed; returning false for any other action lets the system
        // run its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 hide the keyboard however it was opened, not only when it was shown
            // implicitly.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            isConsumed = true;
        }
        return isConsumed;
    }
}
