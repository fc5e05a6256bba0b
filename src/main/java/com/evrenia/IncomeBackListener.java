/*
 * Back-button handler for the income details screen. It hides the keyboard, records the typed
 * income and county into ConnectHealthApi's shared incomeBackJson, and stores that object as a
 * preference. It then restores button backgrounds on two activities and resets the stored
 * percentage before finishing. The two stages sit in separate try blocks, so the reset and finish
 * still run when saving fails.
 */
package com.evrenia;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Saves income and county for returning to the previous step, then closes this screen.
 */
final class IncomeBackListener implements View.OnClickListener {

    final IncomeDetailsActivity activity;
    /**
     * Constructs this object with the given objects.
     *
     * @param activity income details activity
     */
    IncomeBackListener(IncomeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        try {
            // The keyboard is hidden only when some view holds focus, because getCurrentFocus
            // returns null otherwise and asking it for a window token would throw.
            InputMethodManager imm = (InputMethodManager) activity.activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            // activity.pendingCount and the static ContectFnActivity.restoreFlag are set to 1
            // before any JSON work, so they stay set even if a later step throws.
            activity.pendingCount = 1;
            ContectFnActivity.restoreFlag = 1;
            // The raw field text is kept on the activity, and the same string goes into the shared
            // incomeBackJson under "income". An empty field is stored as "".
            activity.savedIncome = activity.incomeInput.getText().toString();

            ConnectHealthApi.incomeBackJson.put("income",
                    activity.savedIncome);
            // The spinner value replaces countyName only when a county was already recorded.
            if (!activity.countyName.equals("")) {
                activity.countyName = IncomeDetailsActivity.countySpinner
                        .getSelectedItem().toString();

            }
            // county_name is always written. If countyName was "", the spinner is not read and ""
            // is stored, and otherwise the spinner's current item replaces it first.
            ConnectHealthApi.incomeBackJson.put("county_name",
                    activity.countyName);
            try{

                // Stored as a one-element array under "income_back_hendle".
                JSONArray jsonArray = new JSONArray();
                // The saved preference is the array's text, e.g.
                // [{"income":"40000","county_name":"X"}], not the bare object.
                jsonArray.put(0, ConnectHealthApi.incomeBackJson);

                ConnectHealthApi.savePreference(activity.activity, "income_back_hendle",
                        jsonArray.toString());

                Log.i("income_back_hendle", jsonArray.toString());
            }
            catch(JSONException e){
                // A JSON failure here is only logged, and control moves on to the reset stage
                // below.
                e.printStackTrace();
            }




        } catch (Exception e) {
            // Any other failure in this stage, such as a null spinner selection, is only logged.
            e.printStackTrace();
        }

        // Kept in a separate try so the buttons reset and the activity finishes even if saving
        // failed.
        try {
            // These are static buttons on ContectFnActivity and IncomeDetailsActivity, and they
            // are reset to their normal drawables before the screen closes.
            ContectFnActivity.continueButton.setBackgroundDrawable(activity
                    .getResources().getDrawable(R.drawable.contnue));

            IncomeDetailsActivity.backButton
                    .setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.backclick));
            IncomeDetailsActivity.continueButton.setBackgroundDrawable(activity
                    .getResources().getDrawable(R.drawable.contnue));

            // Resets the stored percentage to "0".
            ConnectHealthApi.savePreference(activity.activity, "percentage",
                    "0");
            // finish is the last step of this try, so an exception while setting the drawables or
            // saving the percentage leaves the screen open.
            activity.finish();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
