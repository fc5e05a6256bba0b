/*
 * Moves the eligibility pager back one page from a middle page, reading the index from the
 * fragment given at construction and writing to the activity's static pager.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;

final class MiddlePagePreviousListener implements View.OnClickListener {
    final EligibilityPageFragment fragment;

    MiddlePagePreviousListener(EligibilityPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
    	Log.i("Button",""+fragment.pageIndex);
		// Back arrow for middle pages. It has the same target as LastPagePreviousListener, which
		// serves the last page.
		DetailofeligibiltyActivity.pager.setCurrentItem(fragment.pageIndex - 1);
    }
}
