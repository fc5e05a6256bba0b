/*
 * Closes the one dialog it was built with when its view is clicked. It also stores the contact
 * listener that created it, but onClick uses only the dialog.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class HabilitativeDialogDismissListener implements View.OnClickListener 
{

	HabilitativeDialogDismissListener(HabilitativeContactListener habilitativeContactListener, Dialog dialog) 
	{
		super();
		this.contactListener = habilitativeContactListener;
		this.dialog = dialog;
	}

	public final void onClick(View view) 
	{
		dialog.dismiss();
	}

	private final Dialog dialog;
	final HabilitativeContactListener contactListener;
	
}
