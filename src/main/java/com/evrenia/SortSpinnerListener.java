package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen entry in the static selectedSortPlan. SearchClickListener saves it as "sort_plan"
 * but leaves it out of its "select at least one" check.
 */
final class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MyCurrentActivity activity;

    SortSpinnerListener(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position,
                               long id) {

        MyCurrentActivity.selectedSortPlan = parent.getSelectedItem().toString();
        Log.e("Selected item : ", MyCurrentActivity.selectedSortPlan);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {

    }
}
