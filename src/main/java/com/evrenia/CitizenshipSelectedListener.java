package com.evrenia;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class CitizenshipSelectedListener implements AdapterView.OnItemSelectedListener {
	final PrimaryApplicantMainActivity activity;
	
	CitizenshipSelectedListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
		/**
		 * Each option fills its own field and clears the other two, so only the last pick is set.
		 */
		public void onItemSelected(AdapterView<?> parent,View view, int pos,long id) {
			// An item was selected; remember it and set the matching citizenship value
			
			activity.citizenshipText = parent.getItemAtPosition(pos).toString();
			activity.permanentCitizenship = activity.temporaryCitizenship = activity.naturalizedCitizenship = "";
			// Matches exact spinner labels. Any other label, including the prompt, sets no field.
			if(activity.citizenshipText.equals("US citizen/permanent resident"))
			{
				activity.permanentCitizenship = "Permanent";
			}
			else if(activity.citizenshipText.equals("Temporary citizenship"))
			{
				activity.temporaryCitizenship = "Temporary";
			}
			else if(activity.citizenshipText.equals("Naturalized citizenship"))
			{
				activity.naturalizedCitizenship = "Naturalized";
			}
		   
			
			Log.i("interesting.......................",activity.citizenshipText);			
		}
		
		/**
		 * With no selection, the fields keep their previous values.
		 */
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
