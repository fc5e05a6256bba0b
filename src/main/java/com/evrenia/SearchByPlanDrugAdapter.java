/*
 * Backs a list view on a Search_Byplan screen with drug rows. Each row map is shown through the
 * all_drucklist_adpter layout. Six text views are filled from its "drug_name", "copay", "coins",
 * "mailorder", "full_name" and "tier" values, while getItem returns the row's "rxcui".
 */
package com.evrenia;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists drug rows for Search_Byplan. Each item is a HashMap whose shown values are Strings.
 */
public final class SearchByPlanDrugAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    Activity context;
    /**
     * The caller's list itself, not a copy, so changes to it appear after notifyDataSetChanged. A
     * null list makes getCount throw.
     */
    ArrayList items;
    final Search_Byplan searchActivity;

    /**
     * context must be an Activity, or the cast throws.
     */
    public SearchByPlanDrugAdapter(Search_Byplan searchActivity, Context context, ArrayList items) {
        super();
        this.searchActivity = searchActivity;
        this.context = (Activity)context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the row's "rxcui" value, not the row map itself.
        return ((HashMap)this.items.get(position)).get("rxcui");
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when items change.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused, but the views are looked up and a new holder is tagged on
        // every call.
        if (view == null) {
            // New rows are inflated without a parent, and the list view attaches them itself.
            view = LayoutInflater.from(this.context).inflate(R.layout.all_drucklist_adpter, null);
        }
        // The holder takes this adapter, and its six fields are set from the row's views just
        // below.
        DrugViewHolder holder = new DrugViewHolder(this);
        holder.drugTypeView = (TextView)view.findViewById(R.id.all_drug_type_list);
        holder.copayView = (TextView)view.findViewById(R.id.all_copay_list);
        holder.coinsuranceView = (TextView)view.findViewById(R.id.all_coinsurance_list);
        holder.mailOrderView = (TextView)view.findViewById(R.id.mailorder_list);
        holder.genericView = (TextView)view.findViewById(R.id.generic_list);
        holder.tierView = (TextView)view.findViewById(R.id.tier);
        view.setTag(holder);
        // Each value is cast to CharSequence. A non-string value throws ClassCastException.
        holder.drugTypeView.setText((CharSequence)((HashMap)this.items.get(position)).get("drug_name"));
        holder.copayView.setText((CharSequence)((HashMap)this.items.get(position)).get("copay"));
        holder.coinsuranceView.setText((CharSequence)((HashMap)this.items.get(position)).get("coins"));
        holder.mailOrderView.setText((CharSequence)((HashMap)this.items.get(position)).get("mailorder"));
        holder.genericView.setText((CharSequence)((HashMap)this.items.get(position)).get("full_name"));
        holder.tierView.setText((CharSequence)((HashMap)this.items.get(position)).get("tier"));
        return view;
    }
}
