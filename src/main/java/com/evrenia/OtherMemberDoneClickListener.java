/*
 * Validates and saves the Other_Member inputs, then closes the screen. Age must be non-empty, and
 * the static otherTobaccoUse must no longer be "Not Sure"; the yes/no radio listeners set it. If
 * either check fails, a toast is shown and nothing is stored. On success, the age and tobacco
 * value are saved as separate preferences and also as a one-element JSON array under
 * "other_member".
 */
package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OtherMemberDoneClickListener implements View.OnClickListener {

    OtherMemberDoneClickListener(Other_Member activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.ageInput.getText().toString().equals("")) {
            Toast.makeText(activity.self, "Please enter Age",
                    Toast.LENGTH_SHORT).show();
        } else {
            // equals is called on otherTobaccoUse, so it must be non-null when this runs.
            if (Other_Member.otherTobaccoUse.equals("Not Sure")) {
                Toast.makeText(activity.self,
                        "Please select your tobacco status", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Other_Member.otherAge = activity.ageInput.getText()
                        .toString();
                activity.doneButton
                        .setBackgroundDrawable(activity.getResources()
                                .getDrawable(R.drawable.donebutton));
                JSONObject otherMember = new JSONObject();
                // Given the outer checks, both conditions hold at this point, so the object always
                // receives both "othertabbocuse" and "otherage".
                if (!Other_Member.otherTobaccoUse.equals("Not Sure")) {

                    try {

                        otherMember.put("othertabbocuse",
                                Other_Member.otherTobaccoUse);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (!activity.ageInput.getText().toString().equals("")) {
                    Other_Member.otherAge = activity.ageInput.getText()
                            .toString();

                    try {
                        otherMember.put("otherage", Other_Member.otherAge);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // If JSONArray.put throws, the "other_member" save is skipped, while the
                // "other_age" and "other_tabboc" saves above it have already run. finish() still
                // follows.
                try {
                    ConnectHealthApi.savePreference(activity.self, "other_age",
                            Other_Member.otherAge);
                    ConnectHealthApi.savePreference(activity.self,
                            "other_tabboc", Other_Member.otherTobaccoUse);

                    JSONArray otherMemberArray = new JSONArray();
                    otherMemberArray.put(0, otherMember);

                    ConnectHealthApi.savePreference(activity.self,
                            "other_member", otherMemberArray.toString());
                    Log.i("other_member", otherMemberArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.finish();
            }

        }
    }

    final Other_Member activity;
}
