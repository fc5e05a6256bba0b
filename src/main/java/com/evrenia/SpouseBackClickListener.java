/*
 * Handles Back on the spouse screen. It builds a JSON object from the answers given so far, stores
 * it in preferences and finishes the activity.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves whatever spouse details are present as a one-element JSON array under "user_profile", then
 * closes the screen.
 */
final class SpouseBackClickListener implements View.OnClickListener {
    /**
     * The spouse screen whose ageField and self context are read.
     */
    final SpouseInfromationActivity activity;

    SpouseBackClickListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View view) {

        try {
            // Keys are added only for answers given. With tobacco "Not Sure" and no age, "[{}]" is
            // stored.
            JSONObject json = new JSONObject();

            // "Not Sure" counts as no answer, so the key is left out.
            if (!SpouseInfromationActivity.spouseTobacco.equals("Not Sure")) {
                json.put("SpouseTabbcouser", SpouseInfromationActivity.spouseTobacco);
            }

            // An empty age is skipped and leaves the static spouseAge unchanged.
            if (!this.activity.ageField.getText().toString().equals("")) {
                // spouseAge is static, so a value set here stays on the class after this screen
                // closes.
                SpouseInfromationActivity.spouseAge = this.activity.ageField.getText().toString();
                json.put("age", SpouseInfromationActivity.spouseAge);
            }

            try {
                JSONArray profileArray = new JSONArray();
                // This replaces the whole stored "user_profile" value.
                profileArray.put(0, json);

                // Unlike Done, Back never writes the separate "Spouse_age" or "spouse_tabbco"
                // keys.
                ConnectHealthApi.savePreference(this.activity.self,
                        "user_profile", profileArray.toString());
                Log.i("user_profile", profileArray.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when saving threw, so the screen always closes.
        this.activity.finish();

    }
}
