package com.evrenia;

import android.widget.TextView;

/**
 * Holds the six text views of one drug row. SearchByPlanDrugAdapter.getView assigns them after
 * construction.
 */
public final class DrugViewHolder {
    final SearchByPlanDrugAdapter adapter;
    protected TextView coinsuranceView;
    protected TextView copayView;
    protected TextView drugTypeView;
    protected TextView genericView;
    protected TextView mailOrderView;
    protected TextView tierView;

    public DrugViewHolder(SearchByPlanDrugAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
