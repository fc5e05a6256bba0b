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
    public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
            long arg3) {

        try {
            Log.i("save_flag_provider", ConnectHealthApi.getPreference(
                    this.activity.self, "save_flag_provider"));
            // Either flag set to "1" sends the row to the provider address detail. Otherwise the
            // "provider" extra picks the screen, and any other value ignores the click.
            if (ConnectHealthApi.getPreference(
                    this.activity.self, "save_flag_provider")
                    .equals("1") || ConnectHealthApi.getPreference(this.activity.self, "advance_search_flag")
                    .equals("1")) {
                ConnectHealthApi.savePreference(this.activity.self, "provider_address", "0");
                Intent i = new Intent(this.activity,
                        Provider_Detail_Address.class);
                i.putExtra("id", position);
                this.activity.startActivity(i);

            } else if (this.activity.getIntent().getStringExtra("provider").equals(
                    "Certified Assistance Site")) {
                Intent i = new Intent(this.activity, DetailofBrokerActivity.class);
                i.putExtra("id", position);
                this.activity.startActivity(i);
            } else if (this.activity.getIntent().getStringExtra("provider").equals(
                    "Certified Health Insurance Agent")) {
                Intent i = new Intent(this.activity, Cover_guide.class);
                i.putExtra("id", position);
                this.activity.startActivity(i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
