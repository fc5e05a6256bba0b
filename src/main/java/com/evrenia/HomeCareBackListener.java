package com.evrenia;

import android.content.Intent;
import android.view.View;

final class HomeCareBackListener implements View.OnClickListener
{

	HomeCareBackListener(HOMECare paramHOMECare)
	{
		super();
		this.homeCare = paramHOMECare;
	}
	final HOMECare homeCare;
    public final void onClick(View v) 
    {       
        Intent localIntent = new Intent(this.homeCare.getBaseContext(), MainActivity.class);
        // CLEAR_TOP returns to an existing MainActivity and closes the screens above it.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.homeCare.startActivity(localIntent);
        this.homeCare.finish();
    }
}
