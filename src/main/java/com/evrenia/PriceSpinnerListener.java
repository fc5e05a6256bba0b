package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen entry in the static selectedMonthlyPrice. SearchClickListener saves it as
 * "monthly_price" and treats "Not Sure" as no choice.
 */
final class PriceSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MyCurrentActivity activity;

    PriceSpinnerListener(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position,
                               long id) {

        MyCurrentActivity.selectedMonthlyPrice = parent.getSelectedItem().toString();
        Log.e("Selected item : ", MyCurrentActivity.selectedMonthlyPrice);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {

    }
}
