package com.evrenia;

import android.content.DialogInterface;

final class HumanaCancelListener implements DialogInterface.OnClickListener {
	final Humana_Screen screen;

	HumanaCancelListener(Humana_Screen paramHumana_Screen) {
		super();
		this.screen = paramHumana_Screen;
	}

	/**
	 * Cancels whichever dialog fired, whatever the button index.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
}
