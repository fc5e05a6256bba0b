package com.evrenia;

import android.view.View;

final class SecondChoiceYesListener implements View.OnClickListener {
    final ContectFnActivity activity;

    SecondChoiceYesListener(ContectFnActivity contectFnActivity) {
        activity = contectFnActivity;
    }

    /**
     * Both boxes are set explicitly so only one stays checked; secondChoice stores lowercase
     * "yes".
     */
    public final void onClick(View v) {
        ContectFnActivity.secondChoiceYes.setChecked(true);
        ContectFnActivity.secondChoiceNo.setChecked(false);
        activity.secondChoice = "yes";
    }
}
