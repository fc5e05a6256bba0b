/*
 * Click handler for the smoker no choice. It keeps the ContectFnActivity whose smokerAnswer it
 * sets, while the two radio buttons it changes are static fields shared by all instances.
 */
package com.evrenia;

import android.view.View;

/**
 * Keeps the smoker yes/no pair exclusive by hand and records the answer as the lowercase string
 * "no".
 */
final class ContectFnSmokerNoListener implements View.OnClickListener {
    final ContectFnActivity activity;

    ContectFnSmokerNoListener(ContectFnActivity contectFnActivity) {
        activity = contectFnActivity;
    }

    public final void onClick(View v) {
        ContectFnActivity.smokerYesRadio.setChecked(false);
        ContectFnActivity.smokerNoRadio.setChecked(true);
        activity.smokerAnswer = "no";
    }
}
