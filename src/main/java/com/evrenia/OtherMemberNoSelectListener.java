/*
 * Keeps the two tobacco radios exclusive by hand when No is clicked. It also sets the static
 * otherTobaccoUse to "no", which the Done check needs.
 */
package com.evrenia;

import android.view.View;

final class OtherMemberNoSelectListener implements View.OnClickListener {

    OtherMemberNoSelectListener(Other_Member activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.tobaccoYesRadio.setChecked(false);
        activity.tobaccoNoRadio.setChecked(true);
        Other_Member.otherTobaccoUse = "no";
    }

    final Other_Member activity;
}
