package com.evrenia;

import android.util.Log;
import android.view.View;

final class LastPagePreviousListener implements View.OnClickListener {
    final EligibilityPageFragment fragment;

    LastPagePreviousListener(EligibilityPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
    	Log.i("Button",""+fragment.pageIndex);
		// Attached only on the last page. It passes pager.setCurrentItem the index one below this page's.
		DetailofeligibiltyActivity.pager.setCurrentItem(fragment.pageIndex - 1);
   }
}
