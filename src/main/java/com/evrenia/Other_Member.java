/*
 * Collects another member's age and tobacco use. The static otherAge and otherTobaccoUse start as
 * "Not Sure". onResume restores them, the age field and the radio buttons from the first object of
 * the JSON array under the "other_member" preference. Back, done, home, telephone and each radio
 * button are handled by listener classes that receive this activity, and touches on empty space
 * hide the keyboard.
 */
package com.evrenia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Other_Member extends Activity {
	
	/**
	 * Static, so values carry over from one instance to the next; onResume only overwrites them
	 * when the saved data holds an age or a yes/no answer.
	 */
	public static String otherTobaccoUse = "Not Sure";
    public static  String otherAge = "Not Sure";
	private ImageView homeIcon,telephoneIcon;
	final Other_Member self = this;
	EditText ageInput;
	RadioButton tobaccoYesRadio,tobaccoNoRadio;
	Button doneButton;
	private Button  backButton ;
	private TextView titleText;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_other__member);
		
		tobaccoYesRadio=(RadioButton) findViewById(R.id.otherRadio1);
        tobaccoNoRadio=(RadioButton) findViewById(R.id.otherRadio2);
  		doneButton =(Button) findViewById(R.id.otherdone);  
  	    telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
  	    ageInput = (EditText) findViewById(R.id.otherdateofbirth);
  		// Allows at most two characters, such as ages up to 99.
  		ageInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(2)});
  		backButton = (Button) findViewById(R.id.doback);
  		titleText = (TextView) findViewById(R.id.other1);
  		Typeface font = Typeface.createFromAsset(getAssets(),"fonts/pt_sans_caption_bold.ttf");
  		
  		titleText.setTypeface(font);
  		tobaccoYesRadio.setTypeface(font);
		tobaccoNoRadio.setTypeface(font);
  		
  		// The back button goes through a save listener rather than only finishing.
  		backButton.setOnClickListener(new OtherMemberSaveClickListener(this));
  		
  			
  		ageInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
  	        @Override
  	        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
  	            // Done hides the keyboard; returning false keeps the default editor handling.
  	            if (actionId == EditorInfo.IME_ACTION_DONE) {
  	            	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
  	                imm.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), 0);
  	            }
  	            return false;
  	        }
  	  });
  		

  		  
  	    homeIcon = (ImageView) findViewById(R.id.homeicon);
  	  
  	    homeIcon.setOnClickListener(new OtherMemberHomeClickListener(this));
  	    
  	  telephoneIcon.setOnClickListener(new OtherMemberContactDialogClickListener(this));  
  		// Each radio gets its own listener; onResume sets both checked states explicitly when
  		// restoring.
  		tobaccoNoRadio.setOnClickListener(new OtherMemberNoSelectListener(this));
  		tobaccoYesRadio.setOnClickListener(new OtherMemberYesSelectListener(this));
  		doneButton.setOnClickListener(new OtherMemberDoneClickListener(this));
  	}
	
	
	
	
	protected void onResume(){
		super.onResume();
		
			JSONObject jsonobject=null;
	    	JSONArray jsonarray=null;
	    	JSONTokener tokener; 
			try
			{
				 // A value that does not parse as an array, or an empty array, throws; the trace
				 // is printed and the widgets and statics keep their values.
				 tokener = new JSONTokener(ConnectHealthApi.getPreference(self, "other_member"));
		         jsonarray = new JSONArray(tokener);
					Log.i("jsonarray",String.valueOf(jsonarray.length())); 
					jsonobject = jsonarray.getJSONObject(0);
				
				Log.i("jsonarray",String.valueOf(jsonarray.length())); 
				// "Not Sure" or no saved age means no age was given, so the field is left as it is.
				if(jsonobject.optString("otherage", "Not Sure").equals("Not Sure")){
				
				}
				else{
					ageInput.setText(jsonobject.getString("otherage"));
					otherAge = jsonobject.getString("otherage");
				}
			
				// The age is applied before this read, so a missing "othertabbocuse" key still
				// leaves the age restored. Any value other than "yes" or "no", such as "Not Sure",
				// leaves the radios and otherTobaccoUse unchanged.
				if(jsonobject.getString("othertabbocuse").equals("yes"))
	    		{
	    			Log.i("male","male");
	    			   tobaccoYesRadio.setChecked(true);
	    			   tobaccoNoRadio.setChecked(false);	    			
	    			   otherTobaccoUse ="yes";
	    		}
	    		else if(jsonobject.getString("othertabbocuse").equals("no")){
	    			
	    			Log.i("female","female");
	    			tobaccoYesRadio.setChecked(false);
	    			tobaccoNoRadio.setChecked(true);	    			
	    			otherTobaccoUse= "no";
	    		}
	    		
			}
			catch (Exception e) {
				e.printStackTrace();
				
			}
	}
	
	/**
	 * Catches touches no view consumed and hides the keyboard when a view holds focus; returns
	 * true to mark the touch handled.
	 */
	public boolean onTouchEvent(MotionEvent event){
	    
	      InputMethodManager inputManager = (InputMethodManager)
	                                      getSystemService(Context.INPUT_METHOD_SERVICE); 

	      View focusedView = getCurrentFocus();
	      if (focusedView != null) {
	          inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0); 
	      }
	    
	    return true;
	}
}
