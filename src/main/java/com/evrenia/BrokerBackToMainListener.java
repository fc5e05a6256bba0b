/*
 * Click handler that takes the user from the broker detail screen back to MainActivity and then
 * closes the broker screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class BrokerBackToMainListener implements View.OnClickListener {
   final DetailofBrokerActivity activity;

   BrokerBackToMainListener(DetailofBrokerActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View v) {
      Intent backToMain = new Intent(activity.getBaseContext(), MainActivity.class);
      // CLEAR_TOP brings an existing MainActivity to the front and removes any activities above
      // it, so a second copy is not stacked.
      backToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(backToMain);
      activity.finish();
   }
}
