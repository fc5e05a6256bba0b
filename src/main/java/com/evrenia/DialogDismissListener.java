/*
 * Closes the dialog passed in at construction when the clicked view is tapped. A new instance is
 * made for each contact dialog shown.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final ContectFnContactUsListener owner;

	DialogDismissListener(ContectFnContactUsListener ownerObj,Dialog dialogObj) {
		super();
		owner = ownerObj;
		dialog = dialogObj;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}
}
