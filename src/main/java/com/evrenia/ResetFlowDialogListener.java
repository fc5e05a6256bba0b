/*
 * Positive handler for the reset dialog: it resets the counters and lists kept in ConnectHealthApi
 * and IncomeDetailsActivity, finishes each tracked activity, then opens MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes the detail activity.
 */
package com.evrenia;

import android.content.DialogInterface;
import android.content.Intent;

final class ResetFlowDialogListener implements DialogInterface.OnClickListener {
    final EligibilityPageFragment fragment;

    ResetFlowDialogListener(EligibilityPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        ConnectHealthApi.pendingCount = 0;
        IncomeDetailsActivity.personList.clear();

        // All clearing sits in one try with an empty catch, so a failure partway, such as a null
        // activity reference, silently leaves the later lists uncleared.
        try {
            ConnectHealthApi.familyDetailsActivity.finish();
            ConnectHealthApi.pendingItems.clear();
            ConnectHealthApi.selectedItems.clear();
            ConnectHealthApi.tempItems.clear();

            ConnectHealthApi.prescreenActivity.finish();
            ConnectHealthApi.aptcData.clear();
            ConnectHealthApi.countyMap.clear();

            // Activities are looked up by keys "primarymain1" to "primarymainN" in the first map
            // of applicantActivityMaps, N being the size of applicantActivities, so that map must
            // hold one key per tracked activity.
            for (int i = 1; i <= ConnectHealthApi.applicantActivities.size(); i++) {
                ((PrimaryApplicantMainActivity) ConnectHealthApi.applicantActivityMaps
                        .get(0).get("primarymain" + i))
                        .finish();
            }

            // Maps and lists are cleared only after the finish loop, since the loop reads both.
            ConnectHealthApi.applicantActivityMaps.clear();
            ConnectHealthApi.applicantActivities.clear();

            for (int i = 1; i <= ConnectHealthApi.contactActivities.size(); i++) {
                ((ContectFnActivity) ConnectHealthApi.contactActivityMaps.get(0)
                        .get("contecfn" + i)).finish();
            }

            ConnectHealthApi.contactActivityMaps.clear();
            ConnectHealthApi.contactActivities.clear();

            for (int i = 1; i <= ConnectHealthApi.incomeActivities.size(); i++) {
                ((IncomeDetailsActivity) ConnectHealthApi.incomeActivityMaps.get(0)
                        .get("incomedetail" + i)).finish();
            }

            ConnectHealthApi.incomeActivityMaps.clear();
            ConnectHealthApi.incomeActivities.clear();
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(fragment.rootView.getContext(),
                    MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(intent);
            ConnectHealthApi.detailActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
