/*
 * Dismisses the contact-us dialog it was given when the dialog's button is tapped.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

final class IncomeContactDialogDismissListener implements View.OnClickListener {
	final ContactUsClickListener owner;
	private final Dialog dialog;

	IncomeContactDialogDismissListener(ContactUsClickListener contactUsListener, Dialog dialogObject) {
		owner = contactUsListener;
		dialog = dialogObject;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}

}
