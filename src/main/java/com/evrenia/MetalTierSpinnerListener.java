package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen entry in the static selectedDay. SearchClickListener saves it as "metal_tier"
 * and treats "Not Sure" as no choice.
 */
final class MetalTierSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MyCurrentActivity activity;

    MetalTierSpinnerListener(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView arg0, View arg1, int arg2,
                               long arg3) {

        MyCurrentActivity.selectedDay = arg0.getSelectedItem().toString();
        Log.e("Selected item : ", MyCurrentActivity.selectedDay);
    }

    @Override
    public final void onNothingSelected(AdapterView arg0) {

    }
}
