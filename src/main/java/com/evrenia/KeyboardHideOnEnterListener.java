/*
 * Hides the soft keyboard once the Done action fires in a text field; it reacts to
 * IME_ACTION_DONE, not to an Enter key event.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class KeyboardHideOnEnterListener implements TextView.OnEditorActionListener {
    final IncomeDetailsActivity activity;

    /**
     * Constructs this object with the given objects.
     *
     * @param activity income details activity
     */
    KeyboardHideOnEnterListener(IncomeDetailsActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId,
                                        final KeyEvent event) {

        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Flags of 0 hide the keyboard however it was shown.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            handled = true;
        }
        // True consumes Done; any other action returns false so the field handles it as usual.
        return handled;
    }

}
