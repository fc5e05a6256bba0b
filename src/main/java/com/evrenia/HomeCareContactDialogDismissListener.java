/*
 * Click handler for the home-care contact dialog's button. Each dialog gets its own instance,
 * which holds that dialog for its lifetime.
 */
package com.evrenia;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog passed in at construction. It keeps the contact listener reference
 * alongside it.
 */
final class HomeCareContactDialogDismissListener implements View.OnClickListener {

	/**
	 * Set once by the constructor, so every click targets the same dialog and never a later one.
	 */
	private final Dialog dialog;
	final HomeCareContactListener contactListener;

	HomeCareContactDialogDismissListener(HomeCareContactListener contactListener, Dialog dialog) {
		super();
		this.contactListener = contactListener;

		this.dialog = dialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}

}
