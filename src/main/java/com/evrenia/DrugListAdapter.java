/*
 * Feeds a drug list view from an ArrayList of HashMap rows, one inflated all_drucklist_adpter row
 * per entry, showing six of its string values. getView fills the row from the entry at the given
 * position. getItem returns that entry's rxcui value instead of the whole map.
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

public final class DrugListAdapter extends BaseAdapter {

    final All_druck_plan_list planList;
    Activity activity;
    ArrayList items;

    public DrugListAdapter(All_druck_plan_list planList, Context context, ArrayList items) {
        this.planList = planList;

        // The context must be an Activity; any other Context throws ClassCastException here.
        activity = (Activity) context;

        this.items = items;

    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return ((HashMap) items.get(position)).get("rxcui");
    }

    public final long getItemId(int position) {

        return position;

    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and a new row is inflated without a parent.
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.all_drucklist_adpter, null);

        // A holder is built and its views looked up on every call, whether the row is reused or
        // not, then stored as the row's tag.
        DrugListViewHolder holder = new DrugListViewHolder(this);
        holder.drugTypeView = (TextView) convertView.findViewById(R.id.all_drug_type_list);

        holder.copayView = (TextView) convertView.findViewById(R.id.all_copay_list);

        holder.coinsuranceView = (TextView) convertView.findViewById(R.id.all_coinsurance_list);

        holder.mailOrderView = (TextView) convertView.findViewById(R.id.mailorder_list);

        holder.genericView = (TextView) convertView.findViewById(R.id.generic_list);

        holder.tierView = (TextView) convertView.findViewById(R.id.tier);
        convertView.setTag(holder);
        // Each value is cast to CharSequence, so a non-text value under these keys throws
        // ClassCastException.
        holder.drugTypeView.setText((CharSequence) ((HashMap) items.get(position)).get("drug_name"));

        holder.copayView.setText((CharSequence) ((HashMap) items.get(position)).get("copay"));

        holder.coinsuranceView.setText((CharSequence) ((HashMap) items.get(position)).get("coins"));

        holder.mailOrderView.setText((CharSequence) ((HashMap) items.get(position)).get("mailorder"));

        holder.genericView.setText((CharSequence) ((HashMap) items.get(position)).get("full_name"));
        holder.tierView.setText((CharSequence) ((HashMap) items.get(position)).get("tier"));

        return convertView;
    }
}
