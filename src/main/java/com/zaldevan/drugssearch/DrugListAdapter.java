/*
 * Supplies the rows of the drug search list from DrugsSearch.searchDrugs, with one checkbox row
 * per drug map. Each getView call binds the drug_name text, attaches new click and check-change
 * listeners for its position, and sets the checkbox from the DrugSelection at that position in
 * checkStates. checkStates therefore needs at least as many entries as searchDrugs.
 */
package com.zaldevan.drugssearch;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evrenia.R;

import java.util.HashMap;

public final class DrugListAdapter extends BaseAdapter {
    final DrugsSearch search;

    public DrugListAdapter(DrugsSearch context) {
        search = context;

    }

    @Override
    public final int getCount()
    {
        return search.searchDrugs.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // A new holder is made on every call and is not stored on the view, so the findViewById
        // lookups run for recycled rows too.
        DrugViewHolder holder = new DrugViewHolder();
        if(convertView == null)
            convertView = LayoutInflater.from(search.context).inflate(R.layout.list_item_autocomplete, null);

        holder.drugNameView  = (TextView) convertView.findViewById(R.id.edittextline);
        holder.drugCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox_drug);
        holder.drugCheckBox.setOnClickListener( new DrugCheckClickListener(this,position));

        holder.drugCheckBox.setOnCheckedChangeListener(new CheckChangeLogger(this));

        String drugName=(String) ((HashMap)search.searchDrugs.get(position)).get("drug_name");
        holder.drugNameView.setText(drugName);
        // A name match sets both the checkbox and the stored flag, so a drug already in
        // selectedDrugs shows as checked even when its DrugSelection flag was false.
        if(search.selectedDrugs != null)
        {

            for (int j = 0; j < search.selectedDrugs.size(); j++)
            {
                if(search.searchDrugs != null && search.searchDrugs.size() != 0 && ((String)((HashMap)search.selectedDrugs.get(j)).get("drug_name"))
                        .equals((((HashMap)search.searchDrugs.get(position)).get("drug_name"))))
                {

                    Log.i("position",String.valueOf(j));
                    holder.drugCheckBox.setChecked(true);

                    ((DrugSelection)search.checkStates.get(position)).checked=true;

                    Log.i("matched",(String)((HashMap)search.selectedDrugs.get(j)).get("drug_name"));

                }
            }
        }

        holder.drugCheckBox.setChecked(((DrugSelection)search.checkStates.get(position)).checked);


        return convertView;
    }

}
