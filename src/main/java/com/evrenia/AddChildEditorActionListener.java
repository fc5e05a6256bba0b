/*
 * Reacts to soft-keyboard editor actions on a text field of AddChildActivity. Only the Done action
 * is handled: it hides the keyboard through the InputMethodManager, using the field's own window
 * token. The activity reference is stored at construction, but onEditorAction works only from the
 * TextView it is given.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class AddChildEditorActionListener
        implements android.widget.TextView.OnEditorActionListener {

    final AddChildActivity activity;

    AddChildEditorActionListener(AddChildActivity addChildActivity){
        activity = addChildActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Done hides the keyboard and consumes the action, while other actions return false for
        // default handling.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
