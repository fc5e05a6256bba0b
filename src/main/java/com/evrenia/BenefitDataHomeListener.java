package com.evrenia;

import android.content.Intent;
import android.view.View;

final class BenefitDataHomeListener
        implements android.view.View.OnClickListener {

    final Benifit_Data activity;

    BenefitDataHomeListener(Benifit_Data activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        // CLEAR_TOP returns to an existing main screen and clears the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
