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

        // These two are reset outside the try, so they are cleared even if finishing an activity
        // fails.
        ConnectHealthApi.pendingCount = 0;
        IncomeDetailsActivity.personList.clear();

        // An exception here stops the remaining finishes and clears. It is dropped without
        // logging, and the return to MainActivity still runs.
        try {
            ConnectHealthApi.familyDetailsActivity.finish();
            ConnectHealthApi.pendingItems.clear();
            ConnectHealthApi.selectedItems.clear();
            ConnectHealthApi.tempItems.clear();

            ConnectHealthApi.prescreenActivity.finish();
            ConnectHealthApi.deleteResults.clear();
            ConnectHealthApi.countyMap.clear();

            // The map's size is read on every pass, so the map must be cleared only after the
            // loop. Keys run from "primarymain1" to "primarymainN".
            for (int i = 1; i <= ConnectHealthApi.homecareMap.size(); i++) {
                ((PrimaryApplicantMainActivity) ConnectHealthApi.hospitalItems
                        .get(0).get("primarymain" + i))
                        .finish();
            }

            ConnectHealthApi.hospitalItems.clear();
            ConnectHealthApi.homecareMap.clear();

            for (int i = 1; i <= ConnectHealthApi.dentalMap.size(); i++) {
                ((ContectFnActivity) ConnectHealthApi.benefitItems.get(0)
                        .get("contecfn" + i)).finish();
            }

            ConnectHealthApi.benefitItems.clear();
            ConnectHealthApi.dentalMap.clear();

            for (int i = 1; i <= ConnectHealthApi.prescriptionMap.size(); i++) {
                ((IncomeDetailsActivity) ConnectHealthApi.outcomeItems.get(0)
                        .get("incomedetail" + i)).finish();
            }

            ConnectHealthApi.outcomeItems.clear();
            ConnectHealthApi.prescriptionMap.clear();
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(fragment.rootView.getContext(),
                    MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity instead of stacking
            // a new one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(intent);
            ConnectHealthApi.detailActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
