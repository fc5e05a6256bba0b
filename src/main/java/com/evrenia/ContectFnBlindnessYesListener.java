/*
 * Click handler for the blindness "yes" choice; it sets the static radio pair on ContectFnActivity
 * and writes the answer field of the activity it was given.
 */
package com.evrenia;

import android.view.View;

final class ContectFnBlindnessYesListener implements View.OnClickListener {
    /**
     * Only the answer goes through this reference; the radios are static and reached through the
     * class.
     */
    final ContectFnActivity activity;

    ContectFnBlindnessYesListener(ContectFnActivity contectFnActivity) {
        activity = contectFnActivity;
    }

    /**
     * Both boxes are set explicitly so only one stays checked; blindnessAnswer stores lowercase
     * "yes".
     */
    public final void onClick(View v) {
        ContectFnActivity.blindnessYesRadio.setChecked(true);
        ContectFnActivity.blindnessNoRadio.setChecked(false);
        activity.blindnessAnswer = "yes";
    }
}
