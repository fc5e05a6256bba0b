package com.evrenia;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class AddChildEditorActionListener
        implements android.widget.TextView.OnEditorActionListener {

    final AddChildActivity activity;

    AddChildEditorActionListener(AddChildActivity addChildActivity){
        activity = addChildActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
        boolean flag = true;
        // 6 is EditorInfo.IME_ACTION_DONE. It hides the keyboard and consumes the action, while
        // other actions return false for default handling.
        if(i == 6) {
            ((InputMethodManager)textView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(textView.getWindowToken(), 0);
            return true;
        } else {
            flag = false;
        }
        return flag;
    }
}
