package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Next on the spouse screen. It needs an age and a tobacco answer, saves them, and closes the
 * screen.
 */
final class SpouseNextClickListener implements View.OnClickListener {

    final SpouseInfromationActivity activity;

    SpouseNextClickListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View paramView) {

        // ------ If user didnt enter age or select tobacco status then it will give a notification alert ----- //

        if (!this.activity.birthDateField.getText().toString().equals("")) {

            
            
            // "Not Sure" counts as no tobacco selection and blocks saving.
            if (!SpouseInfromationActivity.spouseSelection.equals("Not Sure")) {

                SpouseInfromationActivity.spouseAge = this.activity.birthDateField
                        .getText().toString();


                // The done button drawable is swapped just before the screen closes.
                this.activity.doneButton
                        .setBackgroundDrawable(this.activity
                                .getResources().getDrawable(
                                        R.drawable.donebutton));

                // ---- For saving Spouse information ---- //

                JSONObject json = new JSONObject();

                try {
                    json.put("SpouseTabbcouser",
                            SpouseInfromationActivity.spouseSelection);
                    json.put("age", SpouseInfromationActivity.spouseAge);

                    // The values are stored twice: under separate keys Spouse_age and
                    // spouse_tabbco, and as JSON under "user_profile". That is the same key the
                    // spouse submit handler writes, so the last write wins.
                    ConnectHealthApi.savePreference(this.activity.self,
                            "Spouse_age",
                            SpouseInfromationActivity.spouseAge);

                    ConnectHealthApi.savePreference(this.activity.self,
                            "spouse_tabbco",
                            SpouseInfromationActivity.spouseSelection);

                    JSONArray jsonarray = new JSONArray();
                    jsonarray.put(0, json);

                    ConnectHealthApi.savePreference(this.activity.self,
                            "user_profile", jsonarray.toString());
                    Log.i("user_profile", jsonarray.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Both option flags are set only on this path. They and finish() still run if the
                // JSON step threw, because that exception is caught inside.
                SpouseInfromationActivity.spouseOptionTwo = 1;
                SpouseInfromationActivity.spouseOptionOne = 1;
                this.activity.finish();
            } else {
                Toast.makeText(this.activity.self,
                        "Please select your tobacco status",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.activity.self, "Please enter Age",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
