package com.evrenia;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class HideKeyboardOnFirstNameListener implements TextView.OnEditorActionListener {
    final Search_providerActivity activity;

    HideKeyboardOnFirstNameListener(Search_providerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only editor action 6 is consumed. It hides the soft keyboard and returns true, and other
        // actions return false for default handling.
        if (actionId == 6) {
            InputMethodManager in = (InputMethodManager)v.getContext().getSystemService("input_method");
            in.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
