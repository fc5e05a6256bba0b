/*
 * Switches the share dialog to sending to the user. It checks the self radio, clears the friend
 * radio by hand, and sets both field hints to ask for the user's own email and name.
 */
package com.evrenia;

import android.view.View;

final class PlanDetailSelfSelectListener implements View.OnClickListener {

    PlanDetailSelfSelectListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        
        activity.youRadio.setChecked(true);
        activity.friendRadio.setChecked(false);
        activity.mailEdit.setHint("Enter your email address");
        activity.friendNameEdit.setHint("Enter your name ");
        
        

    }

    final Plan_Detail activity;
}
