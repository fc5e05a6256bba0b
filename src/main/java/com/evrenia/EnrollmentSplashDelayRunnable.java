/*
 * Runnable that blocks its thread for up to 8000 ms and then opens MainActivity, finishing the
 * enrollment screen.
 */
package com.evrenia;

import android.content.Intent;

final class EnrollmentSplashDelayRunnable implements Runnable {
   final EnrollmentScreen activity;

   EnrollmentSplashDelayRunnable(EnrollmentScreen activity) {
      this.activity = activity;
   }

   public final void run() {
      try {
         // wait() needs this object's monitor, hence the synchronized block.
         synchronized(this) {
            this.wait(8000L);
         }
      } catch (Exception ex) {
         // An interrupt lands here, and the screen switch still happens right away.
         ex.printStackTrace();
      }

      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
   }
}
