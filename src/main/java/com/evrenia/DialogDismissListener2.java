package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was built with; the stored listener reference is not used here.
 */
final class DialogDismissListener2 implements View.OnClickListener {
	final ContactUsClickListener activity;
	private final Dialog dialog;

	DialogDismissListener2(ContactUsClickListener localContactUsLinkClickListener, Dialog dialogObject) {
		activity = localContactUsLinkClickListener;
		dialog = dialogObject;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}

}
