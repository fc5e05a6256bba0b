package com.evrenia;

import android.app.AlertDialog;
import android.view.View;

/**
 * Each instance is bound to one row's view and plan id, which it hands on to the confirm
 * listener.
 */
final class DeletePlanClickListener implements View.OnClickListener {
	final Save_plan activity;
	private final String planId;
    private final View rowView;

    DeletePlanClickListener(Save_plan activity, View rowView, String planId)
    {
        this.activity=activity;
        this.rowView = rowView;
        this.planId=planId;
    }

    @Override
	public final void onClick(final View v)
	{
		// The row view is stored on Save_plan as soon as delete is tapped, even if the user then
		// cancels.
		activity.planView = rowView;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
		builder.setTitle("Confirm");
		builder.setMessage("Do you really want to delete plan ? ");
		builder.setPositiveButton("OK", new DeletePlanConfirmListener(this, planId));
		builder.setNegativeButton("Cancel", new DeletePlanCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

}
