/*
 * On click, opens a new ContactDialog on the screen's activity. The screen reference serves only
 * to reach that activity.
 */
package com.evrenia;

import android.view.View;

import com.zaldevan.myaccount.ContactDialog;

final class HumanaAccountListener implements View.OnClickListener {
	final Humana_Screen screen;

	HumanaAccountListener(Humana_Screen screen) {
		super();
		this.screen = screen;
	}

	public final void onClick(View view) {
		ContactDialog accountOpener = new ContactDialog(screen.activity);
		accountOpener.open();
	}
}
