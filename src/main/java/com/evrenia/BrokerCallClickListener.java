/*
 * Click handler that places a phone call to the number shown in the broker screen's phoneText
 * view.
 */
package com.evrenia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BrokerCallClickListener implements View.OnClickListener {
   final DetailofBrokerActivity activity;

   BrokerCallClickListener(DetailofBrokerActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // Trimming drops surrounding spaces, so a view text of " 5551234 " becomes "tel:5551234".
      String phoneUri = "tel:" + activity.phoneText.getText().toString().trim();
      // ACTION_CALL dials straight away instead of only opening the dialer.
      Intent callIntent = new Intent(Intent.ACTION_CALL);
      callIntent.setData(Uri.parse(phoneUri));
      activity.startActivity(callIntent);
   }
}
