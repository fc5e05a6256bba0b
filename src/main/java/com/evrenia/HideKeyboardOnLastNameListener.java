/*
 * Editor-action handler for the last-name field on the provider search screen that dismisses the
 * soft keyboard when Done is pressed. The activity is kept but only stored.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class HideKeyboardOnLastNameListener implements TextView.OnEditorActionListener {
    final Search_providerActivity activity;

    HideKeyboardOnLastNameListener(Search_providerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is consumed. It hides this field's keyboard and returns true, and
        // other actions fall through by returning false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The system service comes from the edited view's context, and the hide request uses
            // that view's window token, so it acts on the keyboard attached to this field.
            InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flags value of 0 applies no restriction, unlike HIDE_IMPLICIT_ONLY, so the
            // keyboard is hidden regardless of how it opened.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
