package com.zaldevan.drugssearch;

import android.widget.TextView;

/**
 * Holds the three text views of one drug row, filled in by DrugListAdapter2.getView.
 */
public final class DrugListViewHolder {
    protected TextView nameView;
    protected TextView coinsuranceView;
    protected TextView copayView;
    final DrugListAdapter2 adapter;

    public DrugListViewHolder(final DrugListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
