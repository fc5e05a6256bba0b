/*
 * Keeps the two tobacco radios exclusive by hand when Yes is clicked. It also sets the static
 * otherTobaccoUse to "yes", which the Done check needs.
 */
package com.evrenia;

import android.view.View;

final class OtherMemberYesSelectListener implements View.OnClickListener {

    OtherMemberYesSelectListener(Other_Member activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.tobaccoYesRadio.setChecked(true);
        activity.tobaccoNoRadio.setChecked(false);
        Other_Member.otherTobaccoUse = "yes";
    }

    final Other_Member activity;
}
