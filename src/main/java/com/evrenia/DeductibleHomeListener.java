package com.evrenia;

import android.content.Intent;
import android.view.View;

final class DeductibleHomeListener implements View.OnClickListener {
    final Deductible_Variance variance;

    DeductibleHomeListener(Deductible_Variance deductible_variance) {
        variance = deductible_variance;
    }

    @Override
    public final void onClick(View paramView) {
        Intent intent = new Intent(variance.getBaseContext(), MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing MainActivity; finish() also
        // closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        variance.startActivity(intent);
        variance.finish();
    }
}
