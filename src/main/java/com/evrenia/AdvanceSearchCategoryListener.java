/*
 * Spinner listener for the general category. It stores the chosen label on Advance_Search and,
 * when the network is up, has Advance_Search load the specialty choices for that category; offline
 * it shows a toast instead.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class AdvanceSearchCategoryListener implements AdapterView.OnItemSelectedListener {
   /**
    * The screen whose generalCategory field is written and whose session, context and self fields
    * are read.
    */
   final Advance_Search advanceSearch;

   AdvanceSearchCategoryListener(Advance_Search search) {
      this.advanceSearch = search;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {

      // The selection is stored before the network check, so it is kept even offline, when no
      // category data is requested.
      advanceSearch.generalCategory = parent.getSelectedItem().toString();
      // The network check is given the application context, not the activity.
      if(advanceSearch.session.isNetworkAvailable(advanceSearch.getApplicationContext())) {
         // Requests specialties for the label just stored, so the list follows the current
         // category.
         Advance_Search.loadSpecialtyOptions(advanceSearch, advanceSearch.generalCategory);
      } else {
         // The self field serves as the toast's context.
         Toast.makeText(advanceSearch.self, "network not available", Toast.LENGTH_SHORT).show();
      }

      // Logged after either branch, so offline selections are logged too.
      Log.e("Selected item : ", advanceSearch.generalCategory);
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
