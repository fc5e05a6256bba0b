package com.evrenia;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Back action for the other-member screen: saves only the fields that are set, so tobacco is
 * omitted while "Not Sure" and age while the field is empty.
 */
final class OtherMemberSaveClickListener implements View.OnClickListener {

    OtherMemberSaveClickListener(Other_Member activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        JSONObject other_member = new JSONObject();

        if (!Other_Member.otherTobaccoUse.equals("Not Sure")) {

            try {
                other_member.put("othertabbocuse", Other_Member.otherTobaccoUse);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        if (!activity.dateOfBirthInput.getText().toString().equals("")) {
            Other_Member.otherAge = activity.dateOfBirthInput.getText()
                    .toString();

            try {
                other_member.put("otherage", Other_Member.otherAge);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        try {
            JSONArray childInfoArray = new JSONArray();
            // Stored as a one-element array; with nothing set the saved value is [{}].
            childInfoArray.put(0, other_member);
            ConnectHealthApi.savePreference(activity.self, "other_member",
                    childInfoArray.toString());
            Log.i("other_member", childInfoArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.finish();
    }

    final Other_Member activity;
}
