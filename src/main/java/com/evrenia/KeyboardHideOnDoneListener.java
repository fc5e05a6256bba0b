/*
 * Hides the soft keyboard when the user presses the Done action in a text field, using that
 * field's own window token.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class KeyboardHideOnDoneListener implements TextView.OnEditorActionListener {
    final IncomeDetailsActivity activity;

    /**
     * Constructs this object with the given objects.
     *
     * @param activity income details activity
     */
    KeyboardHideOnDoneListener(IncomeDetailsActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId,
                                        final KeyEvent event) {

        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {


            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // A flags value of 0 hides the keyboard even if it was shown explicitly.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            handled = true;
        }
        // True marks Done as consumed so default handling does not also run; other actions return
        // false and keep their default.
        return handled;
    }


}
