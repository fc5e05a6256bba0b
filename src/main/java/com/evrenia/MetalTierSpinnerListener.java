package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen entry in the static selectedMetalTier. SearchClickListener saves it as "metal_tier"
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

        MyCurrentActivity.selectedMetalTier = arg0.getSelectedItem().toString();
        Log.e("Selected item : ", MyCurrentActivity.selectedMetalTier);
    }

    @Override
    public final void onNothingSelected(AdapterView arg0) {

    }
}
