/*
 * Copies the text of whichever spinner row the user picks into DrugsSearch's static
 * selectedCounty; a cleared selection leaves the previous value in place.
 */
package com.zaldevan.drugssearch;

import android.view.View;
import android.widget.AdapterView;

final class CountySelectListener implements AdapterView.OnItemSelectedListener {
    final DrugsSearch search;

    CountySelectListener(DrugsSearch context) {
        search = context;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        search.selectedCounty = parent.getItemAtPosition(position).toString();

    }


    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
