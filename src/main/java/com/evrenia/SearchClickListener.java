/*
 * Runs the plan search from MyCurrentActivity. It records the drug checkbox, then refuses to go on
 * when every filter is "Not Sure" and both checkboxes are off. Otherwise it saves each spinner
 * choice as a preference, stores savedData as a one-element JSON array under
 * "saved_provider_list", calls saveSelections and opens Result_Plan. The spinner values come from
 * the static fields that the spinner listeners fill.
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

final class SearchClickListener implements View.OnClickListener {
    final MyCurrentActivity activity;

    SearchClickListener(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        try {
            if (activity.drugsCheckBox.isChecked()) {
                Log.d("check", "fvnhjg");
                // checkbox_value is written before the check below, so it changes even when the
                // search is refused.
                ConnectHealthApi.savePreference(activity.self, "checkbox_value", "1");
            } else {
                Log.d("uncheck", "druglist");
                ConnectHealthApi.savePreference(activity.self, "checkbox_value", "0");
            }
            // The booleans become the strings "true" or "false" and are compared as text in the
            // check below.
            String drugStatus = activity.drugsCheckBox.isChecked() + "";
            String providerStatus = activity.providerCheckBox.isChecked() + "";
            // One choice is enough to pass: for example, a metal tier other than "Not Sure" with
            // everything else left at the defaults lets the search go ahead.
            if (MyCurrentActivity.selectedCarrierName.equals("Not Sure") && MyCurrentActivity.selectedMetalTier.equals("Not Sure") && MyCurrentActivity.selectedPlanType.equals("Not Sure") && MyCurrentActivity.selectedMonthlyPrice.equals("Not Sure") && drugStatus.equals("false") && providerStatus.equals("false")) {
                Toast.makeText(activity.self, "Please select atleast one", Toast.LENGTH_SHORT).show();
            } else {
                ConnectHealthApi.savePreference(activity.self, "provider_list", MyCurrentActivity.selectedCarrierName);
                ConnectHealthApi.savePreference(activity.self, "metal_tier", MyCurrentActivity.selectedMetalTier);
                ConnectHealthApi.savePreference(activity.self, "monthly_price", MyCurrentActivity.selectedMonthlyPrice);
                ConnectHealthApi.savePreference(activity.self, "plan_type", MyCurrentActivity.selectedPlanType);
                ConnectHealthApi.savePreference(activity.self, "sort_plan", MyCurrentActivity.selectedSortPlan);
                // The device id and both checkbox states are added to savedData before it is
                // serialised below.
                activity.savedData.put("udid", activity.deviceId);
                activity.savedData.put("provider_search", activity.providerCheckBox.isChecked());
                activity.savedData.put("drugSearch", activity.drugsCheckBox.isChecked());
                try {
                    JSONArray jsonArray = new JSONArray();
                    // Setting slot 0 of an empty array gives "[{...}]", with savedData as its only
                    // element.
                    jsonArray.put(0, activity.savedData);
                    ConnectHealthApi.savePreference(activity.self, "saved_provider_list", jsonArray.toString());
                    Log.i("saved_provider_list", jsonArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.saveSelections(activity);
                Intent intent = new Intent(activity, Result_Plan.class);
                // Result_Plan gets the carrier name directly as the "providerlist" extra, besides
                // the "provider_list" preference saved above.
                intent.putExtra("providerlist", MyCurrentActivity.selectedCarrierName);
                activity.startActivity(intent);
            }

        } catch (Exception e) {

        }
    }
}
