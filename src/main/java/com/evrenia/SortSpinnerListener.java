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
    public final void onItemSelected(AdapterView arg0, View arg1, int arg2,
                               long arg3) {

        MyCurrentActivity.selectedSortPlan = arg0.getSelectedItem().toString();
        Log.e("Selected item : ", MyCurrentActivity.selectedSortPlan);
    }

    @Override
    public final void onNothingSelected(AdapterView arg0) {

    }
}
