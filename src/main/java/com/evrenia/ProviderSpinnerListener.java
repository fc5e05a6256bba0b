package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Selecting a provider stores it in the static selectedCarrierName, which SearchClickListener and
 * PlanDetailsTask read later.
 */
final class ProviderSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MyCurrentActivity activity;

    ProviderSpinnerListener(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView arg0, View arg1, int arg2,
                               long arg3) {
        MyCurrentActivity.selectedCarrierName = arg0.getSelectedItem().toString();
        if (activity.helper.isNetworkAvailable(activity.self)) {
            // A new task runs for every selection. It refills the metal tier and plan type
            // spinners.
            PlanDetailsTask jsonObjectRequest = new PlanDetailsTask(activity);
            jsonObjectRequest.execute(new String[0]);
            Log.i("error", "error");
        } else {
            Toast.makeText(activity.self, "network not available", 0).show();
        }
        Log.e("Selected item : ", MyCurrentActivity.selectedCarrierName);
    }

    @Override
    public final void onNothingSelected(AdapterView arg0) {

    }
}
