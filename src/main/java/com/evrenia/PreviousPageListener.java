package com.evrenia;

import android.util.Log;
import android.view.View;

final class PreviousPageListener implements View.OnClickListener {
    final EligibilityPageFragment fragment;

    PreviousPageListener(EligibilityPageFragment eligibilitypagefragment) {
        fragment = eligibilitypagefragment;
    }

    @Override
    public final void onClick(View v) {
    	Log.i("Button",""+fragment.pageIndex);
		// Attached only on the last page. It passes pager.setCurrentItem the index one below this page's.
		DetailofeligibiltyActivity.pager.setCurrentItem(fragment.pageIndex - 1);
   }
}
