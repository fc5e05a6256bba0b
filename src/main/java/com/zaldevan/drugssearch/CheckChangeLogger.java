/*
 * Checkbox listener that logs the search screen's current selectedDrugs list, reached through the
 * adapter, on every check-state change, and changes no state itself.
 */
package com.zaldevan.drugssearch;

import android.util.Log;
import android.widget.CompoundButton;

final class CheckChangeLogger implements CompoundButton.OnCheckedChangeListener {

    final DrugListAdapter adapter;

    CheckChangeLogger(DrugListAdapter drugListAdapter) {
        adapter = drugListAdapter;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        Log.i("DrugListforsubmit",adapter.search.selectedDrugs.toString());
    }
}
