package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen entry in the static selectedPlanType. SearchClickListener saves it as "plan_type"
 * and treats "Not Sure" as no choice.
 */
final class PlanTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MyCurrentActivity activity;

    PlanTypeSpinnerListener(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position,
                               long id) {

        MyCurrentActivity.selectedPlanType = parent.getSelectedItem().toString();
        Log.e("Selected item : ", MyCurrentActivity.selectedPlanType);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {

    }
}
