/*
 * Hides the soft keyboard when the field's IME Done action fires and returns true to mark the
 * action handled. Any other action returns false, so the framework applies its default handling.
 * The keyboard is found through the edited view's own context and window token.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class OtherMemberEditorActionListener implements
        TextView.OnEditorActionListener {

    OtherMemberEditorActionListener(Other_Member activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView view, int actionId,
            KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    final Other_Member activity;
}
