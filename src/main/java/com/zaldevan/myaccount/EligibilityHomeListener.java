/*
 * On a tap, leaves EligibiltyStatus for MainActivity, starting MainActivity first and then
 * finishing the status screen.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class EligibilityHomeListener
        implements View.OnClickListener {

    EligibilityHomeListener(EligibiltyStatus eligibilityStatus) {
        this.eligibilityStatus = eligibilityStatus;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(eligibilityStatus.getBaseContext(), MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and closes the
        // activities above it instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        eligibilityStatus.startActivity(intent);
        eligibilityStatus.finish();
    }

    final EligibiltyStatus eligibilityStatus;
}
