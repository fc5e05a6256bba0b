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
    public final void onItemSelected(AdapterView parent, View view, int position,
                               long id) {

        MyCurrentActivity.selectedMetalTier = parent.getSelectedItem().toString();
        Log.e("Selected item : ", MyCurrentActivity.selectedMetalTier);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {

    }
}
