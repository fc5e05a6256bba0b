/*
 * Handles the Continue tap on the primary applicant form. It checks the fields in a fixed order,
 * shows a toast for the first that fails, then branches on the state-resident flags set by the
 * StateResident and Temporarily listeners. Each accepted path writes the same eight keys into the
 * shared ConnectHealthApi.primaryForwardJson, each suffixed with the integer stored in preference
 * "i". It then stores the object as a JSON array string and starts ContectFnActivity. The paths
 * also set static flags and button images on PrimaryApplicantMainActivity that BackClickListener
 * later reads.
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Validates the primary applicant form, shows a toast for the first problem, and otherwise writes
 * the answers into primaryForwardJson, saves it and opens ContectFnActivity.
 */
final class ContinueClickListener implements View.OnClickListener {
	/**
	 * Form whose instance fields are read and written here. The static fields used below live on
	 * its class and are shared by every instance.
	 */
	final PrimaryApplicantMainActivity activity;
	
	ContinueClickListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	
        /**
         * Each tap runs every check again. Nothing carries over between taps except what the
         * accepted paths write to the statics and to primaryForwardJson.
         */
        public void onClick(View v) 
        {        
        	
        	// One try covers the whole method, so a parse or JSON failure anywhere stops the tap
        	// at that point. Values already put stay in primaryForwardJson, and no screen opens.
        	try
        	{
        	// The checks run top to bottom and stop at the first hit, so at most one toast appears
        	// per tap. "Please select." is compared as the exact spinner text.
        	if(activity.citizenshipText.equals("Please select."))
        	{        		
        		Toast.makeText(activity.context, "Please select your citizenship", Toast.LENGTH_SHORT).show();
        	}
        	
        	else if(activity.ageField.getText().toString().equals(""))
        	{        		
        		Toast.makeText(activity.context, "Please enter your age", Toast.LENGTH_SHORT).show();
        	}
        	
        	else if(activity.ageField.getText().toString().equals("0"))
        	{        		
        		// Only the exact text "0" lands here. Values such as "00" pass on to the gender
        		// check.
        		Toast.makeText(activity.context, "Please enter age greater then zero", Toast.LENGTH_SHORT).show();
        	}
        	
        	else if (activity.genderValue.equals(""))
        	{
        		Toast.makeText(activity.context, "Please enter your gender", Toast.LENGTH_SHORT).show();
        	}
        	
        	else if (activity.stateResidentValue.equals(""))
        	{
        		// StateResidentYesListener and StateResidentNoListener set this to "yes" or "no".
        		// An empty value stops here, before the flag checks below.
        		Toast.makeText(activity.context, "Please enter your state resident", Toast.LENGTH_SHORT).show();
        	}
        	
        	else if(activity.stateResidentFlag == 0 && activity.temporarilyFlag == 0)
        	{
        	
        		// Resident branch, reached only when both state flags are 0, as
        		// StateResidentYesListener leaves them. It proceeds when pregnancyAnsweredFlag and genderFlag
        		// are both 0 or both 1. Mixed values show the pregnancy toast.
        		if((PrimaryApplicantMainActivity.pregnancyAnsweredFlag == 0 && PrimaryApplicantMainActivity.genderFlag ==0))
            	{
                		// ageText and lastAgeText both take the current field text. lastAgeText is
                		// static, so it outlives this activity instance.
                		activity.ageText = activity.ageField.getText().toString();        		
                		        	
                		// Switches the buttons to the continue-pressed images. BackClickListener
                		// sets the reverse pair (backclick and contnue).
                		PrimaryApplicantMainActivity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.back));
                		PrimaryApplicantMainActivity.continueButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.continueclick));
                		// Both flags are already 0 in this branch, and these lines keep them so.
                		// BackClickListener then skips saving pregnantValue for this member.
                		// pendingFlag is 0 here and 1 on the two other accepted paths.
                		PrimaryApplicantMainActivity.genderFlag = 0;
            	        PrimaryApplicantMainActivity.pregnancyAnsweredFlag = 0;
            	        PrimaryApplicantMainActivity.unusedCounter = 1;
                		
                    	PrimaryApplicantMainActivity.pendingFlag = 0;
                		
                		PrimaryApplicantMainActivity.lastAgeText = activity.ageField.getText().toString();
                		
                		Log.i("age", PrimaryApplicantMainActivity.lastAgeText);
                		
                		
                		
                		// The age is stored as the typed string, not as a number. "0" is the
                		// fallback for an empty text.
                		if(PrimaryApplicantMainActivity.lastAgeText.length()>0)
                		{
                			// The key suffix comes from preference "i", which is parsed again for
                			// every put. With "i" stored as "3", this writes "age3". A value that
                			// does not parse throws NumberFormatException into the outer catch
                			// before this path writes anything.
                			ConnectHealthApi.primaryForwardJson.put("age"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), PrimaryApplicantMainActivity.lastAgeText);
                		}
                		else
                		{
                			ConnectHealthApi.primaryForwardJson.put("age"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), "0");
                		}
                		
                		// An empty pregnantValue is written as "yes". An empty gender is written as
                		// "male" on this path and as "female" on the two other paths.
                		if(activity.pregnantValue.length()>0)
                		{
                			ConnectHealthApi.primaryForwardJson.put("member"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.pregnantValue);
                		}
                		else
                		{
                			ConnectHealthApi.primaryForwardJson.put("member"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), "yes");
                		}
                		
                		if(activity.genderValue.length()>0)
                		{
                			ConnectHealthApi.primaryForwardJson.put("gender"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.genderValue);
                		}
                		else
                		{
                			ConnectHealthApi.primaryForwardJson.put("gender"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), "male");
                		}
                		
                    	
                    	// Citizenship values are written as they stand: the last spinner pick's field,
                    	// the other two empty.
                    	ConnectHealthApi.primaryForwardJson.put("permentcitizenship"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.permanentCitizenship);
                    	
                    	ConnectHealthApi.primaryForwardJson.put("temparary"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.temporaryCitizenship);
                    	
                    	
                    	// temporarilyValue is written on every path. StateResidentYesListener
                    	// empties it, so residents get an empty string.
                    	ConnectHealthApi.primaryForwardJson.put("temporarily"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.temporarilyValue);
                    	
                    	ConnectHealthApi.primaryForwardJson.put("stateresident"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.stateResidentValue);
                    	
                    	ConnectHealthApi.primaryForwardJson.put("naturalized"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.naturalizedCitizenship);
                    	
                    	              	
                		
                		Log.i("age", PrimaryApplicantMainActivity.lastAgeText);
                		Log.i("member", activity.pregnantValue);
                		Log.i("gender", activity.genderValue);
                		
                		
                		try {
                			
                			
                			// primaryForwardJson is saved wrapped in a one-element array under
                			// "primary_forward_hendle", replacing the previous copy. A JSON error
                			// here is only logged, and navigation still happens.
                			JSONArray jsonarray = new JSONArray();
                			// Index 0 of a fresh array, so the saved string is a one-element
                			// array. It holds the whole object, including keys already written for
                			// other values of "i".
                			jsonarray.put(0, ConnectHealthApi.primaryForwardJson);
                			ConnectHealthApi.savePreference(activity.context, "primary_forward_hendle", jsonarray.toString());
                			Log.i("primary_forward_hendle", jsonarray.toString());
                			
                			
                		} catch (JSONException e) {
                			e.printStackTrace();
                		}
                		
                		
                		

                		
                		// ContectFnActivity is started even if the save above failed. The extra
                		// under key "fname" holds activity.birthDateText. This activity is not
                		// finished, so it stays on the back stack below the new screen.
                		Intent intent = new Intent(activity, ContectFnActivity.class);
                		intent.putExtra("fname",activity.birthDateText);
                		activity.startActivity(intent);
                		
                	}
            		else if(PrimaryApplicantMainActivity.pregnancyAnsweredFlag == 1 && PrimaryApplicantMainActivity.genderFlag ==1)
                	{
                		// Both flags are 1 here, as the other two accepted paths leave them. The
                		// writes match the first path. The flags are then set after the save
                		// instead of before it.
                		activity.ageText = activity.ageField.getText().toString();
                		
                		PrimaryApplicantMainActivity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.back));
                		PrimaryApplicantMainActivity.continueButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.continueclick));
                		PrimaryApplicantMainActivity.lastAgeText = activity.ageField.getText().toString();
                		
                		Log.i("age", PrimaryApplicantMainActivity.lastAgeText);
                		
                		if(PrimaryApplicantMainActivity.lastAgeText.length()>0)
                		{
                			ConnectHealthApi.primaryForwardJson.put("age"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), PrimaryApplicantMainActivity.lastAgeText);
                		}
                		else
                		{
                			ConnectHealthApi.primaryForwardJson.put("age"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), "0");
                		}
                		
                		if(activity.pregnantValue.length()>0)
                		{
                			ConnectHealthApi.primaryForwardJson.put("member"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.pregnantValue);
                		}
                		else
                		{
                			ConnectHealthApi.primaryForwardJson.put("member"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), "yes");
                		}
                		
                		if(activity.genderValue.length()>0)
                		{
                			ConnectHealthApi.primaryForwardJson.put("gender"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.genderValue);
                		}
                		else
                		{
                			ConnectHealthApi.primaryForwardJson.put("gender"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), "female");
                		}
                		
                    	
                    	ConnectHealthApi.primaryForwardJson.put("permentcitizenship"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.permanentCitizenship);
                    	
                    	ConnectHealthApi.primaryForwardJson.put("temparary"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.temporaryCitizenship);
                    	
                    	
                    	ConnectHealthApi.primaryForwardJson.put("temporarily"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.temporarilyValue);
                    	
                    	ConnectHealthApi.primaryForwardJson.put("stateresident"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.stateResidentValue);
                    	
                    	ConnectHealthApi.primaryForwardJson.put("naturalized"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.naturalizedCitizenship);
                    	
                    	              	
                		
                		Log.i("age", PrimaryApplicantMainActivity.lastAgeText);
                		Log.i("member", activity.pregnantValue);
                		Log.i("gender", activity.genderValue);
                		
                		
                		try {
                			
                			JSONArray jsonarray = new JSONArray();
                			// Same one-element wrapping as the first path. This call overwrites
                			// whatever the first path saved under "primary_forward_hendle".
                			jsonarray.put(0, ConnectHealthApi.primaryForwardJson);
                			ConnectHealthApi.savePreference(activity.context, "primary_forward_hendle", jsonarray.toString());
                			Log.i("primary_forward_hendle", jsonarray.toString());
                			
                			
                		} catch (JSONException e) {
                			e.printStackTrace();
                		}
                		
                		
                		
                		// Keeping both flags at 1 makes BackClickListener save pregnantValue for
                		// this member. pendingFlag 1 differs from the first path's 0.
                		PrimaryApplicantMainActivity.genderFlag = 1;
            	        PrimaryApplicantMainActivity.pregnancyAnsweredFlag = 1;
            	        PrimaryApplicantMainActivity.unusedCounter = 1;
                		
                    	PrimaryApplicantMainActivity.pendingFlag = 1;
                		Intent intent = new Intent(activity, ContectFnActivity.class);
                		intent.putExtra("fname",activity.birthDateText);
                		activity.startActivity(intent);
                		
                		
                		
                		
                		
                		
                	}
                	else
                	{
                		// For example, pregnancyAnsweredFlag 1 with genderFlag 0 lands here.
                		// Nothing is written or saved.
                		Toast.makeText(activity.context, "Please select pregnant  or not", Toast.LENGTH_SHORT).show();
                	}
        		
        	}
        	
        	else if(activity.stateResidentFlag == 1 && activity.temporarilyFlag == 1)
        	{
        		// Non-resident with a temporary answer. The writes match the resident paths,
        		// without checking pregnancyAnsweredFlag or genderFlag.
        		activity.ageText = activity.ageField.getText().toString();        		
        		// Same button swap as the resident paths, so the next screen opens with the
        		// continue-pressed look.
        		PrimaryApplicantMainActivity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.back));
        		PrimaryApplicantMainActivity.continueButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.continueclick));
        		PrimaryApplicantMainActivity.lastAgeText = activity.ageField.getText().toString();
        		
        		Log.i("age", PrimaryApplicantMainActivity.lastAgeText);
        		
        		if(PrimaryApplicantMainActivity.lastAgeText.length()>0)
        		{
        			ConnectHealthApi.primaryForwardJson.put("age"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), PrimaryApplicantMainActivity.lastAgeText);
        		}
        		else
        		{
        			ConnectHealthApi.primaryForwardJson.put("age"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), "0");
        		}
        		
        		if(activity.pregnantValue.length()>0)
        		{
        			ConnectHealthApi.primaryForwardJson.put("member"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.pregnantValue);
        		}
        		else
        		{
        			ConnectHealthApi.primaryForwardJson.put("member"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), "yes");
        		}
        		
        		if(activity.genderValue.length()>0)
        		{
        			ConnectHealthApi.primaryForwardJson.put("gender"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.genderValue);
        		}
        		else
        		{
        			ConnectHealthApi.primaryForwardJson.put("gender"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), "female");
        		}
        		
            	
            	ConnectHealthApi.primaryForwardJson.put("permentcitizenship"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.permanentCitizenship);
            	
            	ConnectHealthApi.primaryForwardJson.put("temparary"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.temporaryCitizenship);
            	
            	
            	// On this path temporarilyValue holds "yes" or "no". The Temporarily listeners set
            	// it together with temporarilyFlag 1.
            	ConnectHealthApi.primaryForwardJson.put("temporarily"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.temporarilyValue);
            	
            	ConnectHealthApi.primaryForwardJson.put("stateresident"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.stateResidentValue);
            	
            	ConnectHealthApi.primaryForwardJson.put("naturalized"+Integer.parseInt(ConnectHealthApi.getPreference(activity.context, "i")), activity.naturalizedCitizenship);
            	
            	              	
        		
        		Log.i("age", PrimaryApplicantMainActivity.lastAgeText);
        		Log.i("member", activity.pregnantValue);
        		Log.i("gender", activity.genderValue);
        		
        		
        		try {
        			
        			JSONArray jsonarray = new JSONArray();
        			jsonarray.put(0, ConnectHealthApi.primaryForwardJson);
        			ConnectHealthApi.savePreference(activity.context, "primary_forward_hendle", jsonarray.toString());
        			Log.i("primary_forward_hendle", jsonarray.toString());
        			
        			
        		} catch (JSONException e) {
        			e.printStackTrace();
        		}
        		
        		
        		
        		// Forcing both flags to 1 makes BackClickListener also save pregnantValue for this
        		// member.
        		PrimaryApplicantMainActivity.genderFlag = 1;
    	        PrimaryApplicantMainActivity.pregnancyAnsweredFlag = 1;
    	        PrimaryApplicantMainActivity.unusedCounter = 1;
        		
            	// pendingFlag 1 matches the second resident path.
            	PrimaryApplicantMainActivity.pendingFlag = 1;
        		Intent intent = new Intent(activity, ContectFnActivity.class);
        		intent.putExtra("fname",activity.birthDateText);
        		activity.startActivity(intent);
        		
        		
        		
        		
        		
        		
        	}
        	else
        	{
        		// Reached when the No radio set stateResidentFlag to 1 but no temporary answer has
        		// set temporarilyFlag, or with any other flag mix. This toast reuses the
        		// state-resident message.
        		Toast.makeText(activity.context, "Please enter your state resident", Toast.LENGTH_SHORT).show();
        	}
        	
        	
        	}
        	catch(Exception e)
        	{
        		// Only the stack trace is printed, and the user sees no message. Flags, button
        		// images and JSON values changed before the failure stay changed.
        		e.printStackTrace();
        	}
        	
        }        	        	    	
    }
