package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Close button for the contact dialog. It dismisses only the dialog it was built with.
 */
final class DialogDismissListener3 implements View.OnClickListener {
	private final Dialog dialog;
	final ContactUsClickListener3 parent;
	
	DialogDismissListener3(ContactUsClickListener3 parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
	
}
