/*
 * Copies the county the user picks in the spinner into StopForPlanActivity's static
 * selectedCounty, using the chosen item's toString text.
 */
package com.evrenia;

import android.view.View;
import android.widget.AdapterView;

final class StopForPlanCountyListener implements AdapterView.OnItemSelectedListener {
   final StopForPlanActivity stopForPlanActivity;

   StopForPlanCountyListener(StopForPlanActivity activity) {
      this.stopForPlanActivity = activity;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      // Kept in a static field so PlanLookupTask can read the chosen county without a reference to
      // the spinner.
      StopForPlanActivity.selectedCounty = parent.getItemAtPosition(position).toString();
   }

   /**
    * The empty body leaves selectedCounty as it was when the spinner loses its selection.
    */
   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
