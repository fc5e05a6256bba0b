package com.evrenia;

import android.widget.TextView;

/**
 * Holds the six text views of one drug row. DrugListAdapter2.getView assigns them after
 * construction.
 */
public final class DrugViewHolder {
    final DrugListAdapter2 adapter;
    protected TextView coinsuranceView;
    protected TextView copayView;
    protected TextView drugTypeView;
    protected TextView genericView;
    protected TextView mailOrderView;
    protected TextView tierView;

    public DrugViewHolder(DrugListAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }
}
