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

/**
 * One row per search.searchDrugs entry, each with a checkbox. Check state lives in
 * search.checkStates, not in the views.
 */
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
    public final Object getItem(int i)
    {
        // Items and ids are not exposed; callers read searchDrugs directly.
        return null;
    }

    @Override
    public final long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A fresh holder on every call. Listeners are reattached each time, so a recycled checkbox
        // acts on the current position.
        DrugViewHolder drughol = new DrugViewHolder();
        if(view == null)
            view = LayoutInflater.from(search.context).inflate(R.layout.list_item_autocomplete, null);

        drughol.drugNameView  = (TextView) view.findViewById(R.id.edittextline);
        drughol.drugCheckBox = (CheckBox) view.findViewById(R.id.checkbox_drug);
        drughol.drugCheckBox.setOnClickListener( new DrugCheckClickListener(this,i));

        // Set before the setChecked calls below, so the logger also fires for those changes made
        // in code.
        drughol.drugCheckBox.setOnCheckedChangeListener(new CheckChangeLogger(this));

        String drugtext=(String) ((HashMap)search.searchDrugs.get(i)).get("drug_name");
        drughol.drugNameView.setText(drugtext);
        if(search.selectedDrugs != null)
        {

            for (int j = 0; j < search.selectedDrugs.size(); j++)
            {
                // Drugs are matched to the selection by drug_name, not by id; a match marks
                // checkStates true.
                if(search.searchDrugs != null && search.searchDrugs.size() != 0 && ((String)((HashMap)search.selectedDrugs.get(j)).get("drug_name"))
                        .equals((((HashMap)search.searchDrugs.get(i)).get("drug_name"))))
                {

                    Log.i("position",String.valueOf(j));
                    drughol.drugCheckBox.setChecked(true);

                    ((DrugSelection)search.checkStates.get(i)).checked=true;

                    Log.i("matched",((String)((HashMap)search.selectedDrugs.get(j)).get("drug_name")).toString());

                }
            }
        }

        // The final state always comes from checkStates, after the loop has marked any match.
        drughol.drugCheckBox.setChecked(((DrugSelection)search.checkStates.get(i)).checked);


        return view;
    }

}
