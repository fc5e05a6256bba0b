/*
 * Asks for the number of children, and the system back key is ignored. Leaving goes through the
 * back, next and home listeners, which receive this activity. Each onResume clears
 * ConnectHealthApi's static countyMap and zipItems and resets the "child_additon" preference to
 * "0". It then restores the field and the static childCount from the "child_info" preference.
 */
package com.evrenia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class No_Of_Child extends Activity {

	EditText childNoInput;
	final No_Of_Child self = this; 
	Button nextButton,backButton;
	/**
	 * Static and kept as text, so the last restored count is shared by every instance until
	 * changed.
	 */
	public static String childCount="0";
	public static int childAddition=0;
	private ImageView homeIcon,telephoneIcon;
	
	/**
	 * An empty override swallows the back key, so the screen cannot be left that way.
	 */
	@Override
    public void onBackPressed() {
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_no__of__child);
		
		childNoInput = (EditText) findViewById(R.id.Child_no_);
	    nextButton = (Button) findViewById(R.id.no_of_child);
	    homeIcon = (ImageView) findViewById(R.id.homeicon);
	    telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
	    
	    
		backButton = (Button) findViewById(R.id.doback);
		backButton.setOnClickListener(new ChildInfoClickListener(this));
	    nextButton.setOnClickListener(new ChildNumberNextClickListener(this));  
	    homeIcon.setOnClickListener(new ChildHomeClickListener(this));
	    
	    telephoneIcon.setOnClickListener(new ChildContactDialogClickListener(this));
		
	}
	

	
	
	/**
	 * Runs on every return to the screen, not only the first, so the clears and the preference
	 * reset repeat each time.
	 */
	protected void onResume(){
		super.onResume();
		
		ConnectHealthApi.countyMap.clear();
		ConnectHealthApi.zipItems.clear(); 
		
		ConnectHealthApi.savePreference(self,"child_additon","0");
		 JSONObject jsonobject=null;
	    	JSONArray jsonarray=null;
	    	JSONTokener tokener; 
			try
			{
				 // child_info must be a JSON array whose first object has child_no. A missing or
				 // empty value is only logged, and the field and childCount keep their values.
				 tokener = new JSONTokener(ConnectHealthApi.getPreference(self, "child_info"));	      
		         jsonarray = new JSONArray(tokener);
					Log.i("jsonarray",String.valueOf(jsonarray.length())); 
					jsonobject = jsonarray.getJSONObject(0);
				
				Log.i("jsonarray",String.valueOf(jsonarray.length())); 
				// An empty child_no leaves the field and childCount unchanged.
				if(jsonobject.getString("child_no").equals("")){
					
				}
				else{
			    	childNoInput.setText(jsonobject.getString("child_no"));
			    	
		            childCount= jsonobject.getString("child_no");
				}
				
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		
	}
	
}
