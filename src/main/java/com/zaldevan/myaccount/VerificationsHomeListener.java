/*
 * On a tap, starts MainActivity from Verfications and then finishes the upload screen.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class VerificationsHomeListener
        implements View.OnClickListener {

    VerificationsHomeListener(Verfications verfications) {
        this.verfications = verfications;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(verfications.getBaseContext(), MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and closes the activities above
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        verfications.startActivity(intent);
        verfications.finish();
    }

    final Verfications verfications;
}
