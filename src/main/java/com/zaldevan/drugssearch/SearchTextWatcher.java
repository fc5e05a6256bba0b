/*
 * Filters the search screen's drug list after each edit to the text. It keeps every entry in the
 * static DrugsSearch.drugMaps whose "drug_name" contains the typed text, ignoring case, and then
 * refreshes drugAdapter.
 */
package com.zaldevan.drugssearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.util.HashMap;

final class SearchTextWatcher implements TextWatcher {
    final DrugsSearch search;

    SearchTextWatcher(final DrugsSearch search) {
        this.search = search;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // Both lists are rebuilt from scratch on every edit, so nothing is left over from the
        // previous query.
        search.searchDrugs.clear();
        search.checkStates.clear();
        for (int i = 0; i < DrugsSearch.drugMaps.size(); ++i) {
            if (((String) ((HashMap) DrugsSearch.drugMaps.get(i)).get("drug_name")).toLowerCase().contains(editable.toString().toLowerCase())) {
                search.searchDrugs.add(DrugsSearch.drugMaps.get(i));
            }
            // One unchecked selection is added for every drug in drugMaps, matched or not. After
            // each edit, checkStates therefore has drugMaps.size() entries, not
            // searchDrugs.size().
            final DrugSelection selection = new DrugSelection(search);
            selection.checked = false;
            selection.label = (String) ((HashMap) DrugsSearch.drugMaps.get(i)).get("drug_name");
            search.checkStates.add(selection);
        }
        search.drugAdapter.notifyDataSetChanged();
        Log.i("resultList", search.searchDrugs.toString());
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
