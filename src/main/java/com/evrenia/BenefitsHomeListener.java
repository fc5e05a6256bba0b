package com.evrenia;

import android.content.Intent;
import android.view.View;

final class BenefitsHomeListener
        implements android.view.View.OnClickListener {

    final Benefits_Variance activity;

    BenefitsHomeListener(Benefits_Variance activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        // CLEAR_TOP returns to an existing main screen and closes the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
