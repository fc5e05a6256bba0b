package com.evrenia;

import android.util.Log;
import android.view.View;

final class NextPageListener implements View.OnClickListener {
    final EligibilityPageFragment fragment;

    NextPageListener(EligibilityPageFragment eligibilitypagefragment) {
        fragment = eligibilitypagefragment;
    }

    @Override
    public final void onClick(View v)
    {

		Log.i("Button",""+fragment.pageIndex);
		// Used on middle pages. It passes pager.setCurrentItem the index one above this page's.
		DetailofeligibiltyActivity.pager.setCurrentItem(fragment.pageIndex + 1);
		
    }
}
