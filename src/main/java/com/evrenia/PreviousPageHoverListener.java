package com.evrenia;

import android.util.Log;
import android.view.View;

final class PreviousPageHoverListener implements View.OnClickListener {
    final EligibilityPageFragment fragment;

    PreviousPageHoverListener(EligibilityPageFragment eligibilitypagefragment) {
        fragment = eligibilitypagefragment;
    }

    @Override
    public final void onClick(View v) {
    	Log.i("Button",""+fragment.pageIndex);
		// Back arrow for middle pages. It has the same target as PreviousPageListener, which
		// serves the last page.
		DetailofeligibiltyActivity.pager.setCurrentItem(fragment.pageIndex - 1);
    }
}
