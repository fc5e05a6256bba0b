package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

/**
 * Goes to MainActivity with CLEAR_TOP, so activities above an existing MainActivity in the task
 * are closed. Then this screen finishes.
 */
final class VerificationsHomeListener
        implements View.OnClickListener {

    VerificationsHomeListener(Verfications verfications1) {
        verfications = verfications1;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(verfications.getBaseContext(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        verfications.startActivity(i);
        verfications.finish();
    }

    final Verfications verfications;
}
