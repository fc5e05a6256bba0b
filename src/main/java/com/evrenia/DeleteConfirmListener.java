/*
 * Acts as the positive button of the delete-provider confirmation dialog. When a network is
 * available it asks Faq_Group to delete the given provider for the group's device ID; otherwise it
 * shows a Toast. In both cases the dialog is dismissed afterwards.
 */
package com.evrenia;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteProviderClickListener outer;
	private final String providerId;

    
	DeleteConfirmListener(DeleteProviderClickListener outer, String providerId) {
		this.outer = outer;
		this.providerId = providerId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    if (ConnectHealthApi.isNetworkAvailable(outer.group.self)) {
	        Faq_Group.deleteProvider(this.outer.group, this.outer.group.deviceId, providerId);
	        Log.i("error", "error");
	    } else {
	        Toast.makeText(outer.group.self, "network not available", Toast.LENGTH_SHORT).show();
	    }

		dialog.dismiss();
	}
}
