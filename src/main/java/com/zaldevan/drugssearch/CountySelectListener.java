package com.zaldevan.drugssearch;

import android.view.View;
import android.widget.AdapterView;

final class CountySelectListener implements AdapterView.OnItemSelectedListener {
    final DrugsSearch search;

    CountySelectListener(DrugsSearch context) {
        search = context;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // selectedCounty is static, so the choice is shared by every DrugsSearch instance.
        search.selectedCounty = adapterview.getItemAtPosition(i).toString();

    }


    /**
     * Clearing the selection keeps the previous county.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
