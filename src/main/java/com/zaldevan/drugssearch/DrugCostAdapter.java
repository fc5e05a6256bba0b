/*
 * Binds a list of HashMap drug rows to R.layout.ac_drug_list_adpter views for a list. getCount and
 * getView read the shared rows list on every call. getView inflates a row only when the list hands
 * it no recycled view, then fills three text views through a DrugCostViewHolder.
 */
package com.zaldevan.drugssearch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrenia.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter that shows each drug row's name, copay and coinsurance, read from a list of HashMap
 * rows.
 */
public final class DrugCostAdapter extends BaseAdapter {

    final DrugList drugList;
    Activity activity;
    ArrayList rows;

    /**
     * The context must be an Activity, or the cast throws. The rows list is kept by reference, so
     * later changes to it show after notifyDataSetChanged.
     */
    public DrugCostAdapter(final DrugList drugList, Context context, ArrayList rows) {
        super();
        this.drugList = drugList;
        this.activity = (Activity) context;
        this.rows = rows;
    }

    @Override
    public final int getCount() {
        // An empty rows list gives zero rows; a null list throws NullPointerException.
        return rows.size();
    }

    /**
     * Returns the row's "rxcui" value, not the row map itself.
     */
    @Override
    public final Object getItem(int position) {
        return ((HashMap)rows.get(position)).get("rxcui");
    }

    @Override
    public final long getItemId(int position) {
        // The id is simply the position, so a row's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(activity);
            // Because the parent is null, the layout's root layout parameters are not resolved
            // against the list.
            convertView = layoutInflater.inflate(R.layout.ac_drug_list_adpter, null);
        }
        // A new holder is built and tagged on every call, and the views are looked up again, so a
        // recycled view is filled exactly like a new one.
        DrugCostViewHolder holder = new DrugCostViewHolder(this);
        holder.nameView = ((TextView) convertView.findViewById(R.id.drug_type_list));
        holder.copayView = ((TextView) convertView.findViewById(R.id.copay_list));
        holder.coinsuranceView = ((TextView) convertView.findViewById(R.id.coinsurance_list));
        convertView.setTag(holder);
        // A missing key gives null, which TextView shows as empty text. A value that is not a
        // CharSequence throws ClassCastException.
        holder.nameView.setText((CharSequence) ((HashMap)rows.get(position)).get("name"));
        holder.copayView.setText((CharSequence) ((HashMap)rows.get(position)).get("copay"));
        holder.coinsuranceView.setText((CharSequence) ((HashMap)rows.get(position)).get("coinsurance"));
        return convertView;
    }
}
