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
 * Each item is a HashMap of strings keyed by column name.
 */
public final class DrugListAdapter extends BaseAdapter {

    final All_druck_plan_list planList;
    Activity activity;
    /**
     * This is the caller's list itself, so the count follows later changes to it.
     */
    ArrayList items;

    public DrugListAdapter(All_druck_plan_list planList, Context _context, ArrayList _items) {
        this.planList = planList;

        activity = (Activity) _context;

        items = _items;

    }

    public final int getCount() {
        return items.size();
    }

    /**
     * Returns the map's "rxcui" value, not the map, so callers get the drug identifier.
     */
    public final Object getItem(int i) {
        HashMap hashMap = (HashMap) items.get(i);
        return hashMap.get("rxcui");
    }

    public final long getItemId(int i) {

        // The position doubles as the id, so ids are stable only while the list order is.
        return (long) i;

    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null)
            view = LayoutInflater.from(activity).inflate(R.layout.all_drucklist_adpter, null);

        // A new holder is built and bound on every call, even when a recycled view is passed in.
        DrugListViewHolder drugcheckViewHolder = new DrugListViewHolder(this);
        drugcheckViewHolder.drugTypeView = (TextView) view.findViewById(R.id.all_drug_type_list);

        drugcheckViewHolder.copayView = (TextView) view.findViewById(R.id.all_copay_list);

        drugcheckViewHolder.coinsuranceView = (TextView) view.findViewById(R.id.all_coinsurance_list);

        drugcheckViewHolder.mailOrderView = (TextView) view.findViewById(R.id.mailorder_list);

        drugcheckViewHolder.genericView = (TextView) view.findViewById(R.id.generic_list);

        drugcheckViewHolder.tierView = (TextView) view.findViewById(R.id.tier);
        view.setTag(drugcheckViewHolder);
        // Each key is read as a CharSequence. A value of another type fails the cast and throws
        // here.
        drugcheckViewHolder.drugTypeView.setText((CharSequence) ((HashMap) items.get(i)).get("drug_name"));

        drugcheckViewHolder.copayView.setText((CharSequence) ((HashMap) items.get(i)).get("copay"));

        drugcheckViewHolder.coinsuranceView.setText((CharSequence) ((HashMap) items.get(i)).get("coins"));

        drugcheckViewHolder.mailOrderView.setText((CharSequence) ((HashMap) items.get(i)).get("mailorder"));

        drugcheckViewHolder.genericView.setText((CharSequence) ((HashMap) items.get(i)).get("full_name"));
        drugcheckViewHolder.tierView.setText((CharSequence) ((HashMap) items.get(i)).get("tier"));

        return view;
    }
}
