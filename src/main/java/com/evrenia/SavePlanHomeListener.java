/*
 * Leaves Save_plan for MainActivity. CLEAR_TOP closes activities above an existing MainActivity in
 * the task, and finish closes this screen too.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class SavePlanHomeListener implements View.OnClickListener {
	final Save_plan activity;

    SavePlanHomeListener(Save_plan activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View v)
	{
	    Intent intent = new Intent(activity.getBaseContext(),MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
