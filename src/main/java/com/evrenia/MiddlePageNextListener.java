/*
 * Moves the eligibility pager forward one page when a middle page's next button is tapped, using
 * the page index of the fragment this listener was built with.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;

final class MiddlePageNextListener implements View.OnClickListener {
    final EligibilityPageFragment fragment;

    MiddlePageNextListener(EligibilityPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {

		Log.i("Button",""+fragment.pageIndex);
		// Used on middle pages. It passes pager.setCurrentItem the index one above this page's.
		DetailofeligibiltyActivity.pager.setCurrentItem(fragment.pageIndex + 1);
		
    }
}
