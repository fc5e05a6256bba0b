package com.evrenia;

import android.content.Intent;
import android.view.View;

final class AddChildHomeListener
        implements android.view.View.OnClickListener {

    final AddChildActivity activity;

    AddChildHomeListener(AddChildActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        // Activities above an existing main screen are closed instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
