package com.evrenia;

import android.content.Intent;
import android.view.View;

/**
 * Goes back to MainActivity from the spouse screen.
 */
final class SpouseBackToMainListener implements View.OnClickListener {
    final SpouseInfromationActivity activity;

    SpouseBackToMainListener(SpouseInfromationActivity spouseInfromationActivity) {
        this.activity = spouseInfromationActivity;
    }

    @Override
    public final void onClick(View paramView) {

        Intent localIntent2 = new Intent(this.activity.getBaseContext(),
                MainActivity.class);
        // Activities above an existing MainActivity in the task are cleared instead of a new copy
        // being stacked.
        localIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(localIntent2);
        this.activity.finish();
    }
}
