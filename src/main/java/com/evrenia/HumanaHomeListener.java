/*
 * Click handler on Humana_Screen that returns to MainActivity and then closes the current screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class HumanaHomeListener implements View.OnClickListener {

	HumanaHomeListener(Humana_Screen screen) {
		super();
		this.screen = screen;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.screen.getBaseContext(), MainActivity.class);
		// Returns to an existing MainActivity and closes the screens above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.screen.startActivity(intent);
		// Finishing here also removes this screen itself, so Back does not return to it.
		this.screen.finish();
	}

	/**
	 * Set by the constructor; the methods above reach the screen through it.
	 */
	final Humana_Screen screen;

}
