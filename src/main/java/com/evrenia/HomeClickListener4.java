package com.evrenia;

import android.content.Intent;
import android.view.View;

final class HomeClickListener4 implements View.OnClickListener {
    final Search_providerActivity activity;

    HomeClickListener4(Search_providerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        Intent intent = new Intent(this.activity.getBaseContext(), MainActivity.class);
        // setFlags replaces any flags already on the intent. This screen then finishes, so it is
        // not left behind.
        intent.setFlags(67108864);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
