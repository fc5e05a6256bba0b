/*
 * Holds one dialog built by PrescreenContactUsClickListener, along with the listener that created
 * it, and closes that dialog when its button is tapped.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Close button for the contact dialog. It dismisses only the dialog it was built with.
 */
final class PrescreenContactDialogDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final PrescreenContactUsClickListener parent;
	
	PrescreenContactDialogDismissListener(PrescreenContactUsClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
	
}
