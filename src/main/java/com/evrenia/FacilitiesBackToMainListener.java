/*
 * Click handler that returns from the Facilities_two screen to MainActivity and finishes that
 * screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class FacilitiesBackToMainListener implements View.OnClickListener {
   final Facilities_two activity;

   FacilitiesBackToMainListener(Facilities_two activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      final Intent backToMain = new Intent(activity.getBaseContext(), MainActivity.class);
      // CLEAR_TOP reuses an existing MainActivity and removes the activities above it rather than
      // stacking a new one.
      backToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(backToMain);
      activity.finish();
   }
}
