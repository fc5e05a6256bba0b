package com.evrenia;

import android.content.Intent;
import android.view.View;

final class HumanaHomeListener implements View.OnClickListener {

	HumanaHomeListener(Humana_Screen paramHumana_Screen) {
		super();
		this.screen = paramHumana_Screen;
	}

	public final void onClick(View paramView) {
		Intent intent = new Intent(this.screen.getBaseContext(), MainActivity.class);
		// Returns to an existing MainActivity and closes the screens above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.screen.startActivity(intent);
		this.screen.finish();
	}

	final Humana_Screen screen;

}
