/*
 * Switches the share dialog to sending for a friend. It checks the friend radio, clears the self
 * radio by hand, and changes both field hints to ask for the friend's email and name.
 */
package com.evrenia;

import android.view.View;

final class PlanDetailFriendSelectListener implements View.OnClickListener {

    PlanDetailFriendSelectListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        
        activity.youRadio.setChecked(false);
        activity.friendRadio.setChecked(true);
        activity.mailEdit.setHint("Enter your friend email address");
        activity.friendNameEdit.setHint("Enter your friend name ");
        
        

    }

    final Plan_Detail activity;
}
