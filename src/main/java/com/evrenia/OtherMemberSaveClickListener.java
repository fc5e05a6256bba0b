/*
 * Saves whatever Other_Member input exists, without validation, and closes the screen. Only
 * present values go into the JSON object: tobacco unless it is still "Not Sure", and age unless it
 * is empty. The object is wrapped as a one-element array under "other_member". Unlike the Done
 * handler, this does not also save "other_age" or "other_tabboc".
 */
package com.evrenia;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OtherMemberSaveClickListener implements View.OnClickListener {

    OtherMemberSaveClickListener(Other_Member activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        JSONObject otherMember = new JSONObject();

        if (!Other_Member.otherTobaccoUse.equals("Not Sure")) {

            try {
                otherMember.put("othertabbocuse", Other_Member.otherTobaccoUse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With an empty age field, otherAge keeps its earlier value and the key is left out. With
        // no data at all, the saved text is [{}].
        if (!activity.ageInput.getText().toString().equals("")) {
            Other_Member.otherAge = activity.ageInput.getText()
                    .toString();

            try {
                otherMember.put("otherage", Other_Member.otherAge);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            JSONArray otherMemberArray = new JSONArray();
            otherMemberArray.put(0, otherMember);
            ConnectHealthApi.savePreference(activity.self, "other_member",
                    otherMemberArray.toString());
            Log.i("other_member", otherMemberArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // finish() runs even if the save threw.
        activity.finish();
    }

    final Other_Member activity;
}
