package com.evrenia;

import android.content.Intent;
import android.view.View;

final class HabilitativeBackListener implements View.OnClickListener 
{
	final HabilitativeRe habilitativeActivity;
	HabilitativeBackListener(HabilitativeRe habilitativeRe) 
	{
		super();
		habilitativeActivity = habilitativeRe;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(habilitativeActivity.getBaseContext(), MainActivity.class);
		// CLEAR_TOP returns to an existing MainActivity and closes the screens above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		habilitativeActivity.startActivity(intent);
		habilitativeActivity.finish();
	}

}
