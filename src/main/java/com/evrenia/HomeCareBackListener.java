package com.evrenia;

import android.content.Intent;
import android.view.View;

final class HomeCareBackListener implements View.OnClickListener
{

	HomeCareBackListener(HOMECare homeCare)
	{
		super();
		this.homeCare = homeCare;
	}
	final HOMECare homeCare;
    public final void onClick(View v) 
    {       
        Intent intent = new Intent(this.homeCare.getBaseContext(), MainActivity.class);
        // CLEAR_TOP returns to an existing MainActivity and closes the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.homeCare.startActivity(intent);
        this.homeCare.finish();
    }
}
