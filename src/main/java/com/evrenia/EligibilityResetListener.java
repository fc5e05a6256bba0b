package com.evrenia;

import android.content.Intent;
import android.view.View;

/**
 * Start-over button: tears down the whole eligibility flow and returns to the main screen.
 */
final class EligibilityResetListener implements View.OnClickListener {
   final DetailofeligibiltyActivity activity;

   EligibilityResetListener(DetailofeligibiltyActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // Finish the open wizard screens and clear the shared state before going back to the main screen.
      try {
         ConnectHealthApi.pendingCount = 0;
         IncomeDetailsActivity.personList.clear();
         ConnectHealthApi.familyDetailsActivity.finish();
         ConnectHealthApi.pendingItems.clear();
         ConnectHealthApi.selectedItems.clear();
         ConnectHealthApi.tempItems.clear();
         ConnectHealthApi.prescreenActivity.finish();
         ConnectHealthApi.aptcData.clear();
         ConnectHealthApi.countyMap.clear();

         // Keys run "primarymain1" up to "primarymainN", where N is applicantActivities's size. For
         // example, size 2 finishes "primarymain1" and "primarymain2" from the first map in
         // applicantActivityMaps.
         for(int i = 1; i <= ConnectHealthApi.applicantActivities.size(); ++i) {
            PrimaryApplicantMainActivity applicantActivity = (PrimaryApplicantMainActivity)ConnectHealthApi.applicantActivityMaps.get(0).get("primarymain" + i);
            applicantActivity.finish();
         }

         // Both lists are cleared only after the loop, because the loop still reads
         // applicantActivityMaps.get(0).
         ConnectHealthApi.applicantActivityMaps.clear();
         ConnectHealthApi.applicantActivities.clear();

         // Same pattern with "contecfn" keys: the count comes from contactActivities and the activities
         // from contactActivityMaps.get(0).
         for(int i = 1; i <= ConnectHealthApi.contactActivities.size(); ++i) {
            ContectFnActivity questionsActivity = (ContectFnActivity)ConnectHealthApi.contactActivityMaps.get(0).get("contecfn" + i);
            questionsActivity.finish();
         }

         ConnectHealthApi.contactActivityMaps.clear();
         ConnectHealthApi.contactActivities.clear();

         // Same pattern with "incomedetail" keys: the count comes from incomeActivities and the
         // activities from incomeActivityMaps.get(0).
         for(int i = 1; i <= ConnectHealthApi.incomeActivities.size(); ++i) {
            IncomeDetailsActivity incomeActivity = (IncomeDetailsActivity)ConnectHealthApi.incomeActivityMaps.get(0).get("incomedetail" + i);
            incomeActivity.finish();
         }

         ConnectHealthApi.incomeActivityMaps.clear();
         ConnectHealthApi.incomeActivities.clear();
      } catch (Exception e) {
         // any failure just ends the cleanup early
      }

      // This runs even if the cleanup above stopped partway, so the user always lands on the main
      // screen.
      Intent backToMain = new Intent(activity.getBaseContext(), MainActivity.class);
      backToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(backToMain);
      activity.finish();
   }
}
