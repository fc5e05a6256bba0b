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
         ConnectHealthApi.deleteResults.clear();
         ConnectHealthApi.countyMap.clear();

         // Keys run "primarymain1" up to "primarymainN", where N is homecareMap's size. For
         // example, size 2 finishes "primarymain1" and "primarymain2" from the first map in
         // hospitalItems.
         for(int i = 1; i <= ConnectHealthApi.homecareMap.size(); ++i) {
            PrimaryApplicantMainActivity applicantActivity = (PrimaryApplicantMainActivity)ConnectHealthApi.hospitalItems.get(0).get("primarymain" + i);
            applicantActivity.finish();
         }

         // Both lists are cleared only after the loop, because the loop still reads
         // hospitalItems.get(0).
         ConnectHealthApi.hospitalItems.clear();
         ConnectHealthApi.homecareMap.clear();

         // Same pattern with "contecfn" keys: the count comes from dentalMap and the activities
         // from benefitItems.get(0).
         for(int i = 1; i <= ConnectHealthApi.dentalMap.size(); ++i) {
            ContectFnActivity questionsActivity = (ContectFnActivity)ConnectHealthApi.benefitItems.get(0).get("contecfn" + i);
            questionsActivity.finish();
         }

         ConnectHealthApi.benefitItems.clear();
         ConnectHealthApi.dentalMap.clear();

         // Same pattern with "incomedetail" keys: the count comes from prescriptionMap and the
         // activities from outcomeItems.get(0).
         for(int i = 1; i <= ConnectHealthApi.prescriptionMap.size(); ++i) {
            IncomeDetailsActivity incomeActivity = (IncomeDetailsActivity)ConnectHealthApi.outcomeItems.get(0).get("incomedetail" + i);
            incomeActivity.finish();
         }

         ConnectHealthApi.outcomeItems.clear();
         ConnectHealthApi.prescriptionMap.clear();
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
