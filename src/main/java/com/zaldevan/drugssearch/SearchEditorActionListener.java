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
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        boolean flag;
        // Done hides the keyboard and is consumed; other actions return false and get default
        // handling.
        if(i == EditorInfo.IME_ACTION_DONE)
        {
            InputMethodManager inputmethodmanager = (InputMethodManager)textview.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputmethodmanager.hideSoftInputFromWindow(textview.getWindowToken(), 0);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }


}
