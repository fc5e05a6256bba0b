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
    public final void onItemSelected(AdapterView arg0, View arg1, int arg2,
                               long arg3) {

        MyCurrentActivity.selectedMonthlyPrice = arg0.getSelectedItem().toString();
        Log.e("Selected item : ", MyCurrentActivity.selectedMonthlyPrice);
    }

    @Override
    public final void onNothingSelected(AdapterView arg0) {

    }
}
