/*
 * Click handler that moves the shared eligibility pager forward one page. The target is taken from
 * the owning fragment's page index.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;

final class FirstPageNextListener implements View.OnClickListener {
    final EligibilityPageFragment fragment;

    FirstPageNextListener(EligibilityPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
		// The index is logged before the move. For example, a fragment at index 0 sends the pager
		// to item 1.
		Log.i("Button",""+fragment.pageIndex);
		// Forward arrow for the first page when that page is not also the last.
		DetailofeligibiltyActivity.pager.setCurrentItem(fragment.pageIndex + 1);
		
    }
}
