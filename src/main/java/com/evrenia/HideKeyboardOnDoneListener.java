/*
 * Hides the soft keyboard when the user presses the done action in a text field, and reports only
 * that action as handled.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
      if(actionId == EditorInfo.IME_ACTION_DONE) {
         ((InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
         handled = true;
      }

      return handled;
   }
}
