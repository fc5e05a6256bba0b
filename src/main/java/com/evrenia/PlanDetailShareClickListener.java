/*
 * Connects the plan detail share button to Plan_Detail's showShareDialog, calling it on the
 * activity given at construction.
 */
package com.evrenia;

import android.view.View;

/**
 * Opens the share dialog; no data is reloaded here.
 */
final class PlanDetailShareClickListener implements View.OnClickListener {

    PlanDetailShareClickListener(Plan_Detail activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.showShareDialog();
    }

    final Plan_Detail activity;
}
