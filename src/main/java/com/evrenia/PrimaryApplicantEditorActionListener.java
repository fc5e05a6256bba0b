/*
 * Hides the soft keyboard when the user presses the Done key on a text field; for any other action
 * it returns false, so the default handling still runs.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class PrimaryApplicantEditorActionListener implements TextView.OnEditorActionListener {
    final PrimaryApplicantMainActivity activity;

    PrimaryApplicantEditorActionListener(final PrimaryApplicantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // hide virtual keyboard
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token of the field that raised the action picks the window whose keyboard
            // is hidden, and flag 0 asks for no special hide behavior.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            handled = true;
        }
        return handled;
    }
}
