/*
 * Acts as the negative button of the delete-provider confirmation dialog: it cancels the dialog
 * and deletes nothing.
 */
package com.evrenia;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	final DeleteProviderClickListener outer;
    
	DeleteCancelListener(DeleteProviderClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
