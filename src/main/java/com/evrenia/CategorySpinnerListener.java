package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen category in the static selectedCategory. FindDoctorClickListener refuses to
 * search while it reads "Please Select.".
 */
final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final MyDoctorsActivity activity;

    CategorySpinnerListener(MyDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position,
                               long id) {

        MyDoctorsActivity.selectedCategory = parent.getSelectedItem().toString();
        Log.e("provider_help", MyDoctorsActivity.selectedCategory);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {

    }
}
