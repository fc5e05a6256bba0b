package com.evrenia;

import android.view.KeyEvent;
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
        // Only editor action 6 is consumed. It hides this field's keyboard and returns true, and
        // other actions fall through by returning false.
        if (actionId == 6) {
            InputMethodManager in = (InputMethodManager)v.getContext().getSystemService("input_method");
            in.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
