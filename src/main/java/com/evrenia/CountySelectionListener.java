package com.evrenia;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the county text chosen in the spinner.
 */
final class CountySelectionListener implements AdapterView.OnItemSelectedListener {
    final IncomeDetailsActivity activity;
    /**
     * Constructs this object with the given objects.
     *
     * @param activity income details activity
     */
    CountySelectionListener(IncomeDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the displayed text. ForwardClickListener treats entries starting with "Please select"
     * as no choice.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // An item was selected. You can retrieve the selected item using
        // parent.getItemAtPosition(pos)
        activity.countyName = parent.getItemAtPosition(position).toString();
    }

    /**
     * Keeps the previous county when nothing is selected.
     */
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }
}
