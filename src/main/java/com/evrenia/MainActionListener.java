/*
 * Click handler that forwards every click to MainActivity.performMainAction without looking at the
 * clicked view.
 */
package com.evrenia;

import android.view.View;

final class MainActionListener implements View.OnClickListener {
    final MainActivity activity;

    MainActionListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.performMainAction();
    }
}
