package com.evrenia;

import android.view.View;

import com.zaldevan.myaccount.ContactDialog;

final class HumanaAccountListener implements View.OnClickListener {
	final Humana_Screen screen;

	HumanaAccountListener(Humana_Screen paramHumana_Screen) {
		super();
		this.screen = paramHumana_Screen;
	}

	public final void onClick(View paramView) {
		// The opener is built from the screen's activity field, and a new one is created on every
		// click.
		ContactDialog accountOpener = new ContactDialog(screen.activity);
		accountOpener.open();
	}
}
