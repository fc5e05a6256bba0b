/*
 * Back-navigation handler that shares state with ContinueClickListener through ConnectHealthApi's
 * static JSON objects, through preference "i" and through static fields on
 * PrimaryApplicantMainActivity. The answers are written and persisted as a one-element JSON array
 * string first. Only then are memberIndex and "i" each lowered by one, so the saved keys use the
 * index of the member being left. A failure in the save phase is printed and does not stop the
 * step back.
 */
package com.evrenia;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Saves this member's answers into primaryBackJson under keys suffixed with memberIndex. It then steps
 * back one member and closes the screen.
 */
final class BackClickListener implements View.OnClickListener {	
	final PrimaryApplicantMainActivity activity;
	
	BackClickListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
        public void onClick(View v) {
                
        	// Two separate try blocks: a failure while saving prints a trace but still lets the
        	// step back below run.
        	try{
        		// Reset before any other step, so it happens even if a later put throws.
        		IncomeDetailsActivity.zipCounter = 1;
        	// Only fills the field that matches citizenshipText and never clears the other two, so
        	// they keep whatever CitizenshipSelectedListener left in them.
        	if(activity.citizenshipText.equals("US citizen/permanent resident"))
			{
				activity.permanentCitizenship = "Permanent";
			}
			
        	// Each key gets memberIndex appended. With memberIndex 2 this writes
        	// "permentcitizenship2", and a later Back for the same index overwrites it.
        	ConnectHealthApi.primaryBackJson.put("permentcitizenship"+PrimaryApplicantMainActivity.memberIndex, activity.permanentCitizenship);        	
        	
        	
        	if(activity.citizenshipText.equals("Temporary citizenship"))
			{
				activity.temporaryCitizenship = "Temporary";
			}
        	ConnectHealthApi.primaryBackJson.put("temparary"+PrimaryApplicantMainActivity.memberIndex, activity.temporaryCitizenship);
        	
        	if(activity.citizenshipText.equals("Naturalized citizenship"))
			{
				activity.naturalizedCitizenship = "Naturalized";
			}
        	ConnectHealthApi.primaryBackJson.put("naturalized"+PrimaryApplicantMainActivity.memberIndex, activity.naturalizedCitizenship);
        	
			
        	
        	// A blank age field keeps the earlier ageText, so the last non-empty age is saved
        	// instead of an empty string.
        	if(!activity.ageField.getText().toString().equals(""))
        	{
        		activity.ageText = activity.ageField.getText().toString();
        	}
        	ConnectHealthApi.primaryBackJson.put("birthDate"+PrimaryApplicantMainActivity.memberIndex, activity.ageText);
        	
        	if(!activity.genderValue.equals(""))
        	{
        		
        	}
        	ConnectHealthApi.primaryBackJson.put("gender"+PrimaryApplicantMainActivity.memberIndex, activity.genderValue);
        	
        	if(!activity.stateResidentValue.equals(""))
        	{
        		
        	}
        	ConnectHealthApi.primaryBackJson.put("stateresident"+PrimaryApplicantMainActivity.memberIndex, activity.stateResidentValue);
        	        	
        	if(activity.stateResidentFlag == 1 && activity.temporarilyFlag == 1)
        	{
        	ConnectHealthApi.primaryBackJson.put("temporarily"+PrimaryApplicantMainActivity.memberIndex, activity.temporarilyValue);
        	}
        	// temporarilyValue is saved whatever the flags are. StateResidentYesListener empties
        	// it for residents.
        	ConnectHealthApi.primaryBackJson.put("temporarily"+PrimaryApplicantMainActivity.memberIndex, activity.temporarilyValue);	
        	        	       	
        	// The pregnancy answer is saved only when both static flags are 1, as
        	// ContinueClickListener leaves them on its second and non-resident paths. Otherwise
        	// any earlier "member" value for this index stays in primaryBackJson.
        	if(PrimaryApplicantMainActivity.pregnancyAnsweredFlag == 1 && PrimaryApplicantMainActivity.genderFlag ==1)
        	{
        	ConnectHealthApi.primaryBackJson.put("member"+PrimaryApplicantMainActivity.memberIndex, activity.pregnantValue);	
        	}       
           
        	try {
    			
    			// primaryBackJson is stored wrapped in a one-element array under "primary_back_hendle",
    			// replacing the previous copy.
    			JSONArray jsonarray = new JSONArray();
    			jsonarray.put(0, ConnectHealthApi.primaryBackJson);
    			ConnectHealthApi.savePreference(activity.context, "primary_back_hendle", jsonarray.toString());
    			Log.i("primary_back_hendle", jsonarray.toString());
    			
    			
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}        	
        	
        	}
        	catch(Exception e)
        	{
        		e.printStackTrace();
        	}
        	
        	
        	try
        	{
        		// memberIndex drops before "i", and each drops by one. With "i" stored as "3", it
        		// is saved back as "2". If the stored value does not parse, the empty catch skips
        		// the rest: memberIndex is already lowered and the activity stays open.
        		PrimaryApplicantMainActivity.memberIndex--;
        		int i = Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i"));		 
        		i--;  
        		ConnectHealthApi.savePreference(activity.context, "i", i+"");
        		Log.i("value of i", String.valueOf(i));
    			
    			// finish() does not return early, so the static button images below are still set.
    			activity.finish();
        		
        		
        		// These are the back-pressed images. ContinueClickListener sets the opposite pair.
        		PrimaryApplicantMainActivity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.backclick));
        		PrimaryApplicantMainActivity.continueButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.contnue));
        	}
    		catch(Exception e)
    		{    			
    		}
        	}		
    }
