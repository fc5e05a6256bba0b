/*
 * Turns a click on the drug search's submit control into a call to DrugsSearch.submitDrugs.
 */
package com.zaldevan.drugssearch;

import android.view.View;

import com.evrenia.ConnectHealthApi;

final class SearchSubmitClickListener implements View.OnClickListener {
    final DrugsSearch search;

    SearchSubmitClickListener(final DrugsSearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(final View view) {
        try {
            // Submits the selected drugs under the stored "udid" preference.
            final String preference = ConnectHealthApi.getPreference(search, "udid");
            search.submitDrugs(preference);
        } catch (Exception ex) {}
    }
}
