/*
 * Starts the primary-applicant flow once the household size is at least one. The size is saved as
 * the "total" preference, three FamilyDetailsActivity flags are set to 1, and pendingCount, the
 * "Sub" preference and csrEligibleFlag are reset. The shared ConnectHealthApi collections are then
 * cleared, and PrimaryApplicantMainActivity is started with the size as the "tripname" extra. Any
 * exception is only printed.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class FamilyDetailsSubmitListener implements View.OnClickListener {

    final FamilyDetailsActivity activity;

    FamilyDetailsSubmitListener(FamilyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (FamilyDetailsActivity.memberCount > 0) {

                ConnectHealthApi.savePreference(this.activity.activity, "total", FamilyDetailsActivity.memberCount + "");

                // These static flags are set before startActivity, so they already hold when the
                // next screen starts.
                FamilyDetailsActivity.householdTotalPending = 1;
                FamilyDetailsActivity.memberIndexResetPending = 1;
                FamilyDetailsActivity.memberThreeSelected = 1;
                ConnectHealthApi.pendingCount = 0;
                // A new household gets no tax credit of the last one, as onBackPressed leaves it.
                ConnectHealthApi.savePreference(this.activity.activity, "Sub", "0.0");
                EligibilityPageFragment.csrEligibleFlag = 0;
                // Clearing the shared maps and lists drops data gathered for any earlier
                // household, so the new run starts empty.
                ConnectHealthApi.contactActivityMaps.clear();
                ConnectHealthApi.applicantActivityMaps.clear();
                ConnectHealthApi.incomeActivityMaps.clear();
                ConnectHealthApi.contactActivityMaps.clear();
                ConnectHealthApi.serviceItems.clear();
                ConnectHealthApi.incomeMaps.clear();
                ConnectHealthApi.zipCodeItems.clear();
                ConnectHealthApi.zipCodeMap.clear();
                ConnectHealthApi.aptcData.clear();
                ConnectHealthApi.aptcMap.clear();

                Intent intent = new Intent(this.activity, PrimaryApplicantMainActivity.class);
                intent.putExtra("tripname", FamilyDetailsActivity.memberCount + "");
                this.activity.startActivity(intent);

            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Please select at least one", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
