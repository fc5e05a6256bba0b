package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog passed in at construction. It keeps the contact listener reference
 * alongside it.
 */
final class ContactDialogDismissListener4 implements View.OnClickListener {

	private final Dialog dialog;
	final HomeCareContactListener contactListener;

	ContactDialogDismissListener4(HomeCareContactListener paramHomeCareContactListener, Dialog paramDialog) {
		super();
		this.contactListener = paramHomeCareContactListener;

		this.dialog = paramDialog;
	}

	public final void onClick(View paramView) {
		dialog.dismiss();
	}

}
