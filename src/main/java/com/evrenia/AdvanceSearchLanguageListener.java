/*
 * Spinner listener that copies the chosen secondary language label into the Advance_Search screen.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class AdvanceSearchLanguageListener implements AdapterView.OnItemSelectedListener {
   /**
    * The screen whose secondaryLanguage field each selection overwrites.
    */
   final Advance_Search advanceSearch;

   AdvanceSearchLanguageListener(Advance_Search search) {
      this.advanceSearch = search;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
      // Stores the label text, not the position or id. Clearing the selection keeps the last
      // value.
      advanceSearch.secondaryLanguage = parent.getSelectedItem().toString();
      // Logs the stored value under the tag shared by the search spinners.
      Log.e("Selected item : ", advanceSearch.secondaryLanguage);
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {}
}
