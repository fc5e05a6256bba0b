/*
 * Sends a tap on a provider list row to a detail screen and passes the row position as "id". When
 * either "save_flag_provider" or "advance_search_flag" is "1", the "provider_address" preference
 * is set to "0" and Provider_Detail_Address opens. Otherwise the activity's "provider" intent
 * extra chooses between DetailofBrokerActivity and Cover_guide.
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class FindDoctorItemClickListener implements AdapterView.OnItemClickListener {
    final FindDoctorActivity activity;

    FindDoctorItemClickListener(FindDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        try {
            Log.i("save_flag_provider", ConnectHealthApi.getPreference(
                    this.activity.self, "save_flag_provider"));
            if (ConnectHealthApi.getPreference(
                    this.activity.self, "save_flag_provider")
                    .equals("1") || ConnectHealthApi.getPreference(this.activity.self, "advance_search_flag")
                    .equals("1")) {
                // ProviderAddressClickListener writes "1" to the same key before it opens the same
                // screen, while this path writes "0".
                ConnectHealthApi.savePreference(this.activity.self, "provider_address", "0");
                Intent intent = new Intent(this.activity,
                        Provider_Detail_Address.class);
                intent.putExtra("id", position);
                this.activity.startActivity(intent);

            } else if (this.activity.getIntent().getStringExtra("provider").equals(
                    "Certified Assistance Site")) {
                Intent intent = new Intent(this.activity, DetailofBrokerActivity.class);
                intent.putExtra("id", position);
                this.activity.startActivity(intent);
            } else if (this.activity.getIntent().getStringExtra("provider").equals(
                    "Certified Health Insurance Agent")) {
                Intent intent = new Intent(this.activity, Cover_guide.class);
                intent.putExtra("id", position);
                this.activity.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
