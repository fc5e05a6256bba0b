/*
 * Click handler that leaves the search screen for MainActivity. CLEAR_TOP drops any activities
 * above an existing MainActivity, and finish() also closes the search screen.
 */
package com.zaldevan.drugssearch;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class SearchMainClickListener implements View.OnClickListener {
    final DrugsSearch search;

    SearchMainClickListener(final DrugsSearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(search.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        search.startActivity(intent);
        search.finish();
    }
}
