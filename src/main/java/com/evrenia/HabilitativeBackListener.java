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
		// 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP, the same value as 67108864 in the other
		// back listeners. It returns to an existing MainActivity and closes the screens above it.
		mainscreenintent.setFlags(0x4000000);
		habilitativeActivity.startActivity(mainscreenintent);
		habilitativeActivity.finish();
	}

}
