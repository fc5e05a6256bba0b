/*
 * Returns to MainActivity on click. FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked above an
 * existing MainActivity in the task, and finish closes Max_Variance itself.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class MaxVarianceHomeListener implements View.OnClickListener {

    final Max_Variance activity;

    MaxVarianceHomeListener(Max_Variance activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
