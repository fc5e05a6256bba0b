/*
 * Positive handler for the leave-page dialog. It sets the static APTC result flag and saves it as
 * "_flag_for_aptc_result_plan", sets the activity's aptcFlag and saves it as "Aptc_flag", and
 * records the page index in the stored plan JSON. It then starts PlanFetchTask when the network is
 * up. The flags are written before the network check, so they stay set even when no fetch starts.
 */
package com.evrenia;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

final class ConfirmAptcDialogListener implements DialogInterface.OnClickListener {
    final EligibilityPageFragment fragment;

    ConfirmAptcDialogListener(EligibilityPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The static field is set before it is saved, so the preference holds "1", and every page
        // of this fragment class sees the same value.
        EligibilityPageFragment.aptcResultFlag = 1;

        ConnectHealthApi.savePreference(fragment.rootView.getContext(),
                "_flag_for_aptc_result_plan", ""
                        + EligibilityPageFragment.aptcResultFlag);
        Log.d("ok", "firrst before try");
        DetailofeligibiltyActivity.aptcFlag = 1;
        try {
            // Adds this page's index to the shared incomePlanJson under "key". The one-element array
            // goes to income_plan_hendle, the same preference AptcSubsidyTask writes, replacing
            // what was stored there.
            ConnectHealthApi.incomePlanJson.put("key", fragment.pageIndex + "");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, ConnectHealthApi.incomePlanJson);
            ConnectHealthApi.savePreference(fragment.rootView.getContext(),
                    "income_plan_hendle", jsonArray.toString());
            Log.i("income_plan_hendle", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ConnectHealthApi.savePreference(fragment.rootView.getContext(),
                "Aptc_flag", ""
                        + DetailofeligibiltyActivity.aptcFlag);

        boolean networkAvailable = fragment.apiClient
                .isNetworkAvailable(fragment.rootView.getContext());
        if (networkAvailable) {

            // PlanFetchTask checks the network again on its worker thread, so a connection lost
            // between the two checks shows that task's own toast.
            new PlanFetchTask(fragment)
                    .execute();
            Log.i("error", "error");

        } else {
            Toast.makeText(fragment.rootView.getContext(),
                    "network not available", Toast.LENGTH_SHORT).show();
        }
    }
}
