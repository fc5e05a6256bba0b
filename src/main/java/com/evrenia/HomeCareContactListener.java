package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Opens a new "Contact us" dialog on each click. Tapping txt2 hands off to the call listener, and
 * the dialog button only closes the dialog.
 */
final class HomeCareContactListener implements View.OnClickListener
	{
		
	    HomeCareContactListener(HOMECare paramHOMECare)
	    {
	    	super();
	        this.homeCare = paramHOMECare;
	    }

		final HOMECare homeCare;
		public final void onClick(View v) 
		{
			Log.i("dfsfdsfdsf", "sdfsfsdf");
			Dialog localDialog = new Dialog(this.homeCare);
			localDialog.setContentView(R.layout.custom_dialog);
			localDialog.setTitle("Contact us");
			((TextView)localDialog.findViewById(R.id.txt)).setText("You can call us at the number(s) below");
			((TextView)localDialog.findViewById(R.id.txt2)).setOnClickListener(new ContactNumberListener());
			((Button)localDialog.findViewById(R.id.dialogButton)).setOnClickListener(new HomeCareContactDialogDismissListener(this, localDialog));
			localDialog.show();
		}
	}
