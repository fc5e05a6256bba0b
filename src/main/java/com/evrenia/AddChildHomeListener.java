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
        Intent i = new Intent(activity.getBaseContext(), MainActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. Activities above an existing main screen are
        // closed instead of stacking a new one.
        i.setFlags(67108864);
        activity.startActivity(i);
        activity.finish();
    }
}
