/*
 * Item-click listener attached to the drug list in DrugsSearch; its handler has an empty body, so
 * taps change nothing.
 */
package com.zaldevan.drugssearch;

import android.view.View;
import android.widget.AdapterView;

final class DrugItemClickListener implements AdapterView.OnItemClickListener {
    final DrugsSearch search;

    DrugItemClickListener(DrugsSearch context) {
        search = context;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
    }
}
