package com.evrenia;

import android.view.View;

/**
 * Keeps the first yes/no pair exclusive by hand and records the answer as the lowercase string
 * "no".
 */
final class FirstChoiceNoListener implements View.OnClickListener {
    final ContectFnActivity activity;

    FirstChoiceNoListener(ContectFnActivity contectFnActivity) {
        activity = contectFnActivity;
    }

    public final void onClick(View v) {
        ContectFnActivity.smokerYesRadio.setChecked(false);
        ContectFnActivity.smokerNoRadio.setChecked(true);
        activity.smokerAnswer = "no";
    }
}
