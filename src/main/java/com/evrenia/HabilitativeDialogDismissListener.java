package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog given at construction. The contact listener reference is held alongside
 * it.
 */
final class HabilitativeDialogDismissListener implements View.OnClickListener 
{

	HabilitativeDialogDismissListener(HabilitativeContactListener habilitativeContactListener, Dialog paramDialog) 
	{
		super();
		this.contactListener = habilitativeContactListener;
		this.dialog = paramDialog;
	}

	public final void onClick(View paramView) 
	{
		dialog.dismiss();
	}

	private final Dialog dialog;
	final HabilitativeContactListener contactListener;
	
}
