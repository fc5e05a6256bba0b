/*
 * Hides the soft keyboard when the editor reports the Done action.
 */
package com.evrenia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class EditorDoneListener implements TextView.OnEditorActionListener {
	final ContectFnActivity activity;

	EditorDoneListener(ContectFnActivity activityObj) {
		super();
		activity = activityObj;
	}

	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		boolean result = false;
		// Returning true marks Done as consumed. Any other action returns false, so the editor's
		// default handling still runs.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) v.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 0 means the keyboard is hidden with no extra hide conditions.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			result = true;
		}
		return result;
	}
}
