package com.evrenia;

import android.app.AlertDialog;
import android.view.View;

/**
 * Each instance is bound to one row's view and plan name, which it hands on to the confirm
 * listener.
 */
final class DeletePlanClickListener implements View.OnClickListener {
	final Save_plan activity;
	private final String planName;
    private final View view;

    DeletePlanClickListener(Save_plan s, View v, String p)
    {
        this.activity=s;
        this.view = v;
        this.planName=p;
    }

    @Override
	public final void onClick(final View v)
	{
		// The row view is stored on Save_plan as soon as delete is tapped, even if the user then
		// cancels.
		activity.planView = view;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
		builder.setTitle("Confirm");
		builder.setMessage("Do you really want to delete plan ? ");
		builder.setPositiveButton("OK", new DeletePlanConfirmListener(this, planName));
		builder.setNegativeButton("Cancel", new DeletePlanCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

}
