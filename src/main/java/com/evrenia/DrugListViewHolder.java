/*
 * Holds the six text views of one drug list row, which DrugListAdapter fills and attaches as the
 * row's tag, plus the adapter that made it.
 */
package com.evrenia;

import android.widget.TextView;

public final class DrugListViewHolder {

    public DrugListViewHolder(DrugListAdapter adapter) {
        this.adapter = adapter;
    }

    protected TextView drugTypeView;
    protected TextView copayView;
    protected TextView coinsuranceView;
    protected TextView genericView;
    protected TextView mailOrderView;
    protected TextView tierView;
    final DrugListAdapter adapter;
}
