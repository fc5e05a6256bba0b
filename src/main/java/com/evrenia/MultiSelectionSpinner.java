/*
 * A Spinner that replaces its dropdown with a multi-choice dialog and shows one summary entry: the
 * checked item names joined by ", ". items and selectedFlags are parallel arrays that start null
 * and are filled outside this class. They must be set, with selectedFlags at least as long as
 * items, before the dialog opens or setSelection runs. Each tick rebuilds the label and copies it
 * into MyCurrentActivity's static fields. It then maps the checked names to provider keys through
 * MyCurrentActivity.savedProviders and saves them as JSON under "saved_provider_list", with
 * "multi_spinner_flag" set to "1".
 */
package com.evrenia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiSelectionSpinner extends Spinner implements
		DialogInterface.OnMultiChoiceClickListener {
	String[] items = null;
	boolean[] selectedFlags = null;
	ArrayAdapter adapter;
	/**
	 * Static, so every instance shares them; each toggle clears and refills both, and
	 * MyCurrentActivity.saveSelections reads the keys.
	 */
	public static ArrayList selectedProviderKeys = new ArrayList();
	public static ArrayList selectedProviderNames = new ArrayList();

	public MultiSelectionSpinner(Context context) {
		super(context);

		adapter = new ArrayAdapter(context,
				android.R.layout.simple_spinner_item);
		// Calls the superclass directly because this class's own setAdapter throws.
		super.setAdapter(adapter);
	}

	public MultiSelectionSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = new ArrayAdapter(context,
				android.R.layout.simple_spinner_item);
		super.setAdapter(adapter);
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (selectedFlags != null && which < selectedFlags.length) {
			selectedFlags[which] = isChecked;

			adapter.clear();
			
			// An empty label means the last tick was removed, so setSelection(0) checks item 0
			// alone and the rest of this call treats it as the selection. With items A and B and
			// only B checked, unticking B leaves A checked.
			if(buildSelectedItemString().length()==0){
				setSelection(0);
			}
			else{
				adapter.add(buildSelectedItemString());
			}
			
			int counter=0;
			
			Log.i("counter",String.valueOf(counter));
			
			MyCurrentActivity.selectedProviderText = buildSelectedItemString();
			MyCurrentActivity.selectedProviderLabel = MyCurrentActivity.selectedProviderText;
			 // Splits the ", "-joined label back into names: "A, B" becomes "A" and " B", and the
			 // trim below turns the second into "B".
			 String[] checkedNames = MyCurrentActivity.selectedProviderText.split("\\,");
			 selectedProviderKeys.clear();
			 selectedProviderNames.clear();
			 Log.i("buildSelectedItemString", selectedProviderKeys.toString());
			 
			 for(int i=0;i<checkedNames.length;i++){
				 
				 selectedProviderNames.add(checkedNames[i].trim());
				 
			}
			 
			 // map the selected provider names back to their provider keys
			 for(int m=0;m<MyCurrentActivity.savedProviders.size();m++){
					
					for(int n=0;n<selectedProviderNames.size();n++){
					
						// Matching is exact and case-sensitive. Each savedProviders entry whose name
						// matches adds its key, so duplicate names add more than one key. savedProviders
						// must already be filled.
						String name =(String) ((HashMap) MyCurrentActivity.savedProviders.get(m)).get("name");
						String selectedName = (String) selectedProviderNames.get(n);
				if(name.equals(selectedName)){
					selectedProviderKeys.add(((HashMap) MyCurrentActivity.savedProviders.get(m)).get("provider_key"));
					}
					
					}
				}
			 
	            JSONObject savedProvider = new JSONObject();
	            JSONArray savedProviderArray = new JSONArray();
	            int keyCount=selectedProviderKeys.size();
	            
           for(int i=0;i<selectedProviderKeys.size();i++){       		   
           try {
					// Keys are numbered from 1 in list order, and provider_no holds the total
					// count.
					savedProvider.put("providerkey"+(i+1), selectedProviderKeys.get(i));
					savedProvider.put("provider_no", keyCount);
					savedProviderArray.put(savedProvider);
           	}
			catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			
			ConnectHealthApi.savePreference(getContext(), "saved_provider_list", savedProviderArray.toString());
			ConnectHealthApi.savePreference(getContext(), "multi_spinner_flag",
					"1");
			Log.i("saved_provider_list", savedProviderArray.toString());
				
		}
		else{
			throw new IllegalArgumentException(
			"Argument 'which' is out of bounds.");

		}
	}

	/**
	 * Opens the dialog instead of the dropdown, with this spinner as the listener so each tick
	 * reaches onClick; returning true reports the click as handled.
	 */
	@Override
	public boolean performClick() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMultiChoiceItems(items, selectedFlags, this);
		builder.show();
		return true;
	}

	public void setAdapter(SpinnerAdapter adapter) {
		throw new RuntimeException(
				"setAdapter is not supported by MultiSelectSpinner.");
	}

	/**
	 * Clears every flag first, so index ends up the only checked item; an out-of-range index
	 * throws after the clear, leaving nothing checked.
	 */
	public void setSelection(int index) {
		for (int i = 0; i < selectedFlags.length; i++) {
			selectedFlags[i] = false;
		}
		if (index >= 0 && index < selectedFlags.length) {
			selectedFlags[index] = true;
		} else {
			throw new IllegalArgumentException("Index " + index
					+ " is out of bounds.");
		}
		adapter.clear();
		adapter.add(buildSelectedItemString());
	}

	/**
	 * Walks items in order and joins the checked ones with ", ". Flags {true,false,true} over A,
	 * B, C give "A, C", and no checked item gives an empty string.
	 */
	private String buildSelectedItemString() {
		StringBuilder sb = new StringBuilder();
		boolean foundOne = false;

		for (int i = 0; i < items.length; ++i) {
			if (selectedFlags[i]) {
				if (foundOne) {
					sb.append(", ");
				}
				foundOne = true;
				sb.append(items[i]);
			}
		}
		return sb.toString();

	}

}
