package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen category in the static doctorName. FindDoctorClickListener refuses to
 * search while it reads "Please Select.".
 */
final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final MyDoctorsActivity activity;

    CategorySpinnerListener(MyDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView arg0, View arg1, int arg2,
                               long arg3) {

        MyDoctorsActivity.doctorName = arg0.getSelectedItem().toString();
        Log.e("provider_help", MyDoctorsActivity.doctorName);
    }

    @Override
    public final void onNothingSelected(AdapterView arg0) {

    }
}
