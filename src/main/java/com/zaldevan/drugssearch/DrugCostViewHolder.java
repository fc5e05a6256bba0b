/*
 * Groups the name, copay and coinsurance text views of one drug row with the adapter that built
 * it; the view fields are set after construction.
 */
package com.zaldevan.drugssearch;

import android.widget.TextView;

/**
 * Holds the three text views of one drug row, filled in by DrugCostAdapter.getView.
 */
public final class DrugCostViewHolder {
    protected TextView nameView;
    protected TextView coinsuranceView;
    protected TextView copayView;
    final DrugCostAdapter adapter;

    public DrugCostViewHolder(final DrugCostAdapter adapter) {
        this.adapter = adapter;
    }
}
