/*
 * Runs behind the splash screen. It pauses four seconds, counts the whole days from a fixed start
 * date to today, then opens MainActivity when the count is 15 or more and EnrollmentScreen
 * otherwise. The splash activity is finished in both cases.
 */
package com.evrenia;

import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class SplashTimerTask implements Runnable {
    final Splesh_ScreenActivity activity;

    SplashTimerTask(Splesh_ScreenActivity splesh_ScreenActivity) {
        this.activity = splesh_ScreenActivity;
    }

    @Override
    public final void run() {

        try {  
            // wait needs this object's monitor, hence the synchronized block; the call returns
            // after 4000 ms, or earlier on notify or interrupt.
            synchronized (this) {
                wait(4000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        String startDateString = "07/04/2014";
        Date startDate = null;
        Date endDate = null;

        Calendar calendar = Calendar.getInstance();

        try {
            startDate = sdf.parse(startDateString);

            // Formatting today and parsing it back drops the time of day, so both dates fall at
            // midnight.
            endDate = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        // ---- it will get the date difference ----- //
        long diff = endDate.getTime() - startDate.getTime();

        // A day is 86,400,000 ms and the division truncates, e.g. a difference of 1,382,400,000 ms
        // gives 16 days.
        int days = (int) (diff / (1000 * 60 * 60 * 24));
        System.out.println(days);
        // ------ if days>=15 ------ //
        if (days >= 15) {

            Intent localIntent2 = new Intent(this.activity,
                    MainActivity.class);
            this.activity.startActivity(localIntent2);
            this.activity.finish();
        }

        // ----- else days < 15 ----//
        else {
            Intent localIntent = new Intent(this.activity,
                    EnrollmentScreen.class);
            this.activity.startActivity(localIntent);
            this.activity.finish();
        }

    }
}
