/*
 * Submits StopForPlanActivity's plan form. After the same ordered checks as the Next handlers, it
 * copies age and zip into static fields, hides the keyboard, and writes the profile to preferences
 * through ConnectHealthApi.savePreference. The profile is saved once as separate keys and again as
 * a one-element JSON array under "user_profile1". All saving happens before the network check, so
 * the values are stored even when no PlanLookupTask can be started. Any exception inside the
 * checks ends the click silently.
 */
package com.evrenia;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StopForPlanSubmitListener implements View.OnClickListener {

    final StopForPlanActivity activity;

    StopForPlanSubmitListener(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // An empty county is the outermost check and is reported with the "valid zip code"
            // message at the bottom.
            if (!StopForPlanActivity.selectedCounty.equals("")) {
                if (!StopForPlanActivity.selectedCounty
                        .startsWith("Please select")) {
                    if (!this.activity.zipCodeField.getText().toString().equals("")) {
                        // At least five characters: "1234" fails, "12345" passes. Digits are not
                        // checked.
                        if (this.activity.zipCodeField.getText().toString()
                                .length() > 4) {
                            if (!this.activity.ageField.getText()
                                    .toString().equals("")) {

                                // This handler trusts the static tobaccoStatus set by the tobacco
                                // listeners, not the radios' checked state.
                                if (!StopForPlanActivity.tobaccoStatus
                                        .equals("")) {
                                    // The static copies are made before anything is saved, so the
                                    // preference writes and the JSON below read these values.
                                    StopForPlanActivity.applicantAge = this.activity.ageField
                                            .getText().toString();
                                    StopForPlanActivity.selectedZip = this.activity.zipCodeField
                                            .getText().toString();

                                    // The keyboard is hidden before anything is saved; with no
                                    // focused view there is none to hide.
                                    InputMethodManager imm = (InputMethodManager) this.activity.activity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // The focused view's window token tells the manager which
                                    // window's keyboard to hide.
                                    View focus = this.activity.getCurrentFocus();
                                    if (focus != null) {
                                        // HIDE_NOT_ALWAYS leaves the keyboard up if the user
                                        // explicitly opened it.
                                        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    }

                                    // The flag is set to 1 and then saved as the text "1"; string
                                    // concatenation turns the int into text.
                                    StopForPlanActivity.refreshFlag = 1;

                                    // -------save data to preferences------//
                                    ConnectHealthApi.savePreference(
                                            this.activity.activity,
                                            "_flag_plan_hendle",
                                            StopForPlanActivity.refreshFlag
                                                    + "");

                                    // The county is saved exactly as selected; the "Please select"
                                    // prompt cannot reach this point because of the earlier check.
                                    ConnectHealthApi.savePreference(
                                            this.activity.activity,
                                            "county_name",
                                            StopForPlanActivity.selectedCounty);
                                    // This stores lookupZip, which the zip watcher set when the
                                    // field reached five characters. The JSON below uses the
                                    // current field text, so the two can differ if the field
                                    // changed after the lookup.
                                    ConnectHealthApi.savePreference(
                                            this.activity.activity, "zip_code",
                                            this.activity.lookupZip);
                                    // Tobacco is saved from the static field checked above, so it
                                    // is "yes" or "no" only if the tobacco listeners are the only
                                    // writers.
                                    ConnectHealthApi
                                            .savePreference(
                                                    this.activity.activity,
                                                    "tobacco_user",
                                                    StopForPlanActivity.tobaccoStatus);
                                    ConnectHealthApi.savePreference(
                                            this.activity.activity, "age",
                                            StopForPlanActivity.applicantAge);

                                    // The JSON repeats the profile under partly different keys,
                                    // for example "county" instead of "county_name" and
                                    // "zipcodevalue" instead of "zip_code".
                                    JSONObject json = new JSONObject();

                                   // countyCache is added only when rateHistory is empty, so
                                   // repeated submits add it at most once while the list stays
                                   // non-empty.
                                   if (ConnectHealthApi.rateHistory.size() == 0) {
									ConnectHealthApi.rateHistory
											.add(ConnectHealthApi.countyCache);
									Log.i("STOP_FOR_BACK_BUTTON",
											ConnectHealthApi.rateHistory
													.toString());
								}
                                    try {

                                        json.put(
                                                "tobacco_user",
                                                StopForPlanActivity.tobaccoStatus);
                                        json.put("age",
                                                StopForPlanActivity.applicantAge);
                                        json.put(
                                                "county",
                                                StopForPlanActivity.selectedCounty);
                                        json.put(
                                                "zipcodevalue",
                                                this.activity.zipCodeField.getText()
                                                        .toString());

                                        JSONArray profileArray = new JSONArray();
                                        // put(0, json) on an empty array gives one element; the
                                        // text looks like
                                        // [{"tobacco_user":"no","age":"45","county":"…","zipcodevalue":"12345"}],
                                        // with key order not fixed.
                                        profileArray.put(0, json);

                                        // The value is stored as JSON text, so a reader has to
                                        // parse it back into a JSONArray.
                                        ConnectHealthApi.savePreference(
                                                this.activity.activity,
                                                "user_profile1",
                                                profileArray.toString());
                                        Log.i("user_profile1",
                                                profileArray.toString());

                                    } catch (JSONException e) {
                                        // A JSON failure only prints the trace; "user_profile1"
                                        // may then be left unwritten, and the network step below
                                        // still runs.
                                        e.printStackTrace();
                                    }

                                    // This chooses between starting the lookup and showing a
                                    // toast; the preferences above are already written in both
                                    // cases.
                                    if (ConnectHealthApi
                                            .isNetworkAvailable(this.activity.activity)) {

                                        // A fresh task is created on each submit and started with
                                        // an empty String array as its parameters.
                                        new PlanLookupTask(this.activity)
                                                .execute(new String[0]);
                                        Log.i("error", "error");
                                    } else {
                                        Toast.makeText(this.activity.activity,
                                                "network not available",
                                                Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    // Reached when tobaccoStatus is empty, meaning neither tobacco
                                    // listener has run.
                                    Toast.makeText(this.activity.activity,
                                            "Please select your tobacco status",
                                            Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(this.activity.activity,
                                        "Please enter Age", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Toast.makeText(this.activity.activity,
                                    "Please enter five digit zipcode",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.activity.activity,
                                "Please enter zipcode", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(this.activity.activity,
                            "Please select a category under county",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.activity.activity,
                        "Please enter valid zip code", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
        }
    }

}
