/*
 * Cancels whichever dialog reports the click, whatever the button index passed in.
 */
package com.evrenia;

import android.content.DialogInterface;

final class HumanaCancelListener implements DialogInterface.OnClickListener {
	final Humana_Screen screen;

	HumanaCancelListener(Humana_Screen screen) {
		super();
		this.screen = screen;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
