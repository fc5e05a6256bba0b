/*
 * Handles Done on the spouse screen. The age field is checked first and the tobacco answer second,
 * and each failing check shows its own toast. When both pass, the answers are stored under three
 * preference keys, two static flags are set and the screen finishes.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Done on the spouse screen. It needs an age and a tobacco answer, saves them, and closes the
 * screen.
 */
final class SpouseDoneClickListener implements View.OnClickListener {

    /**
     * The spouse screen whose ageField, doneButton and self context are used.
     */
    final SpouseInfromationActivity activity;

    SpouseDoneClickListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View view) {

        // ------ If user didnt enter age or select tobacco status then it will give a notification alert ----- //

        if (!this.activity.ageField.getText().toString().equals("")) {

            
            
            // "Not Sure" counts as no tobacco selection and blocks saving.
            if (!SpouseInfromationActivity.spouseTobacco.equals("Not Sure")) {

                // Only emptiness is checked, so any typed text is stored as the age.
                SpouseInfromationActivity.spouseAge = this.activity.ageField
                        .getText().toString();


                // The done button drawable is swapped just before the screen closes.
                this.activity.doneButton
                        .setBackgroundDrawable(this.activity
                                .getResources().getDrawable(
                                        R.drawable.donebutton));

                // ---- For saving Spouse information ---- //

                JSONObject json = new JSONObject();

                try {
                    // The JSON keys match those the Back handler writes: "SpouseTabbcouser" and
                    // "age".
                    json.put("SpouseTabbcouser",
                            SpouseInfromationActivity.spouseTobacco);
                    // The same age also goes to "Spouse_age" below, which ProviderDetailsTask
                    // parses with Integer.parseInt. A non-numeric age saved here makes its spinner
                    // filling throw there.
                    json.put("age", SpouseInfromationActivity.spouseAge);

                    // The values are stored twice: under separate keys Spouse_age and
                    // spouse_tabbco, and as JSON under "user_profile". That is the same key the
                    // spouse Back handler writes, so the last write wins.
                    ConnectHealthApi.savePreference(this.activity.self,
                            "Spouse_age",
                            SpouseInfromationActivity.spouseAge);

                    ConnectHealthApi.savePreference(this.activity.self,
                            "spouse_tabbco",
                            SpouseInfromationActivity.spouseTobacco);

                    JSONArray profileArray = new JSONArray();
                    profileArray.put(0, json);

                    ConnectHealthApi.savePreference(this.activity.self,
                            "user_profile", profileArray.toString());
                    Log.i("user_profile", profileArray.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Both option flags are set only on this path. They and finish() still run if the
                // JSON step threw, because that exception is caught inside.
                SpouseInfromationActivity.spouseOptionTwo = 1;
                // spouseAdded and spouseOptionTwo are static, so they stay 1 after the screen
                // closes.
                SpouseInfromationActivity.spouseAdded = 1;
                this.activity.finish();
            } else {
                // The typed age is not saved on this path.
                Toast.makeText(this.activity.self,
                        "Please select your tobacco status",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // With both the age and the tobacco answer missing, only this age toast is shown.
            Toast.makeText(this.activity.self, "Please enter Age",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
