package com.evrenia;

import android.content.Intent;
import android.view.View;

final class HabilitativeBackListener implements View.OnClickListener 
{
	final HabilitativeRe habilitativeActivity;
	HabilitativeBackListener(HabilitativeRe habilitativeRe1) 
	{
		super();
		habilitativeActivity = habilitativeRe1;
	}

	public final void onClick(View paramView)
	{
		Intent mainscreenintent = new Intent(habilitativeActivity.getBaseContext(), MainActivity.class);
		// CLEAR_TOP returns to an existing MainActivity and closes the screens above it.
		mainscreenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		habilitativeActivity.startActivity(mainscreenintent);
		habilitativeActivity.finish();
	}

}
