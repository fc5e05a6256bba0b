package com.evrenia;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Same contact dialog as on the prescreen screen, opened from the advanced search screen. A new
 * dialog is built on each click.
 */
final class AdvanceSearchContactListener implements View.OnClickListener {
	            final Advance_Search search;
	            
	           
	         
	            AdvanceSearchContactListener(Advance_Search search) {
					super();
					this.search = search;
				}
	
		
			
			@Override
			public void onClick(View v) {
				
				Log.i("dfsfdsfdsf", "sdfsfsdf");
				// Create custom dialog object
				final Dialog dialog = new Dialog(search);
				// Include the custom_dialog layout
				dialog.setContentView(R.layout.custom_dialog);
				// Set dialog title
				dialog.setTitle("Contact us");

				// set values for custom dialog components - text and button
				TextView txt = (TextView) dialog.findViewById(R.id.txt);
				txt.setText("You can call us at the number(s) below");

				TextView txt2 = (TextView) dialog.findViewById(R.id.txt2);

				// ACTION_DIAL only fills in the dialer, so no call permission is required. The
				// user still places the call.
				txt2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						 
	        	        Intent dial = new Intent();
	        	        dial.setAction(Intent.ACTION_DIAL);
	        	        dial.setData(Uri.parse("tel:" + "5550100"));
	        	        search.startActivity(dial);
						
						
						
					}
				});
				
				
				
				// AdvanceSearchContactDialogDismissListener gets this dialog so its button closes this
				// instance.
				Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton);
				// if button is clicked, close the custom dialog
				dialogButton.setOnClickListener(new AdvanceSearchContactDialogDismissListener(this, dialog));

				dialog.show();
			
			}
			

			}
