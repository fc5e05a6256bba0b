package com.evrenia;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class HideKeyboardOnDoneListener implements TextView.OnEditorActionListener {
   final StopForPlanActivity stopForPlanActivity;

   HideKeyboardOnDoneListener(StopForPlanActivity activity) {
      this.stopForPlanActivity = activity;
   }

   @Override
   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      boolean handled = false;
      // 6 is the IME "done" action
      if(actionId == 6) {
         ((InputMethodManager)textView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(textView.getWindowToken(), 0);
         handled = true;
      }

      return handled;
   }
}
