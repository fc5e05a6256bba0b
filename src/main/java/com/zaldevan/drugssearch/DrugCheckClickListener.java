/*
 * Toggles the selection of the drug at one list position when its checkbox is clicked, keeping the
 * screen's checkStates flag and its selectedDrugs list in step. Checking appends the searchDrugs
 * map at that position. Unchecking removes the first selected map whose drug_name matches that
 * map.
 */
package com.zaldevan.drugssearch;

import android.util.Log;
import android.view.View;

import java.util.HashMap;

final class DrugCheckClickListener implements View.OnClickListener {

    private final int position;
    final DrugListAdapter adapter;

    DrugCheckClickListener(DrugListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if(((DrugSelection) adapter.search.checkStates.get(position)).checked)
        {
            ((DrugSelection) adapter.search.checkStates.get(position)).checked=false;

            // Matching is by drug_name, and the loop stops at the first hit, so only one entry is
            // removed even when the same name was added twice.
            for (int j = 0; j < adapter.search.selectedDrugs.size(); j++)
            {
                if(adapter.search.searchDrugs != null && adapter.search.searchDrugs.size() != 0 && ((String)((HashMap)adapter.search.selectedDrugs.get(j)).get("drug_name"))
                        .equals((((HashMap)adapter.search.searchDrugs.get(position)).get("drug_name"))))
                {

                    Log.i("position",String.valueOf(j));
                    adapter.search.selectedDrugs.remove(j);

                    break;
                }
            }

        }
        else
        {
            ((DrugSelection) adapter.search.checkStates.get(position)).checked=true;

            adapter.search.selectedDrugs.add(adapter.search.searchDrugs.get(position));

        }
    }
}
