/*
 * Records a carrier choice from MyCurrentActivity's provider spinner and, when the network is
 * available, starts ProviderDetailsTask for it; offline, it shows a toast instead.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Selecting a provider stores it in the static selectedCarrierName, which SearchClickListener and
 * ProviderDetailsTask read later.
 */
final class ProviderSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MyCurrentActivity activity;

    ProviderSpinnerListener(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position,
                               long id) {
        MyCurrentActivity.selectedCarrierName = parent.getSelectedItem().toString();
        // The name is stored even when offline, so SearchClickListener still sees the choice when
        // no details were fetched.
        if (activity.helper.isNetworkAvailable(activity.self)) {
            // Android also calls onItemSelected for a spinner's initial selection, so a details
            // request can start without any tap.
            new ProviderDetailsTask(activity).execute();
            Log.i("error", "error");
        } else {
            Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show();
        }
        Log.e("Selected item : ", MyCurrentActivity.selectedCarrierName);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {

    }
}
