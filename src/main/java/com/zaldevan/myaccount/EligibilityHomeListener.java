package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

/**
 * Goes to MainActivity with CLEAR_TOP, closing activities above an existing instance, then
 * finishes the eligibility screen.
 */
final class EligibilityHomeListener
        implements View.OnClickListener {

    EligibilityHomeListener(EligibiltyStatus eligibiltystatus) {
        eligibilityStatus = eligibiltystatus;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(eligibilityStatus.getBaseContext(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        eligibilityStatus.startActivity(i);
        eligibilityStatus.finish();
    }

    final EligibiltyStatus eligibilityStatus;
}
