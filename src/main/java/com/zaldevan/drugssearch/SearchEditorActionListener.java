/*
 * Editor-action listener for the zip field that hides the soft keyboard on the Done action,
 * getting the input method service from the view's own context.
 */
package com.zaldevan.drugssearch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final DrugsSearch search;

    SearchEditorActionListener(DrugsSearch drugsSearch) {
        search = drugsSearch;

    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        boolean handled;
        // Done hides the keyboard and is consumed; other actions return false and get default
        // handling.
        if(actionId == EditorInfo.IME_ACTION_DONE)
        {
            // The view's window token tells the input method which window's keyboard to close, and
            // flag 0 asks for no special hiding behavior.
            InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            handled = true;
        } else
        {
            handled = false;
        }
        return handled;
    }


}
