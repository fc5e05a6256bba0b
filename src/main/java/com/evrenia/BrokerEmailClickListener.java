package com.evrenia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the mail app on the address shown in the broker detail's email field.
 */
final class BrokerEmailClickListener implements View.OnClickListener {
   final DetailofBrokerActivity activity;

   BrokerEmailClickListener(DetailofBrokerActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      String mail_to = "mailto:" + activity.emailText.getText().toString().trim();
      Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
      mailIntent.setData(Uri.parse(mail_to));
      activity.startActivity(mailIntent);
   }
}
