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

/**
 * Screen for another household member's age and tobacco use.
 */
public class Other_Member extends Activity {
	
	/**
	 * Static defaults of "Not Sure" hold until the user answers or saved data is loaded. They are
	 * shared with the listeners.
	 */
	public static String otherTobaccoUse = "Not Sure";
    public static  String otherAge = "Not Sure";
	private ImageView home,telephoneIcon;
	final Other_Member self = this;
	EditText dateOfBirthInput;
	RadioButton otherRadio1,otherRadio2;
	Button done;
	private Button  doback ;
	private TextView other1;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_other__member);
		
		otherRadio1=(RadioButton) findViewById(R.id.otherRadio1);
        otherRadio2=(RadioButton) findViewById(R.id.otherRadio2);
  		done =(Button) findViewById(R.id.otherdone);  
  	    telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
  	    dateOfBirthInput = (EditText) findViewById(R.id.otherdateofbirth);
  		// Allows at most two characters, for example "45".
  		dateOfBirthInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(2)});
  		doback = (Button) findViewById(R.id.doback);
  		other1 = (TextView) findViewById(R.id.other1);
  		Typeface ptsanscaption = Typeface.createFromAsset(getAssets(),"fonts/pt_sans_caption_bold.ttf");
  		
  		other1.setTypeface(ptsanscaption);
  		otherRadio1.setTypeface(ptsanscaption);
		otherRadio2.setTypeface(ptsanscaption);
  		
  		doback.setOnClickListener(new OtherMemberSaveClickListener(this));
  		
  			
  		dateOfBirthInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
  	        @Override
  	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
  	            // Hides the keyboard on Done. Returning false keeps the default action.
  	            if (actionId == EditorInfo.IME_ACTION_DONE) {
  	            	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
  	                imm.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), 0);
  	            }
  	            return false;
  	        }
  	  });
  		

  		  
  	    home = (ImageView) findViewById(R.id.homeicon);
  	  
  	    home.setOnClickListener(new OtherMemberHomeClickListener(this));
  	    
  	  telephoneIcon.setOnClickListener(new OtherMemberContactDialogClickListener(this));  
  		otherRadio2.setOnClickListener(new OtherMemberNoSelectListener(this));
  		otherRadio1.setOnClickListener(new OtherMemberYesSelectListener(this));
  		done.setOnClickListener(new OtherMemberDoneClickListener(this));
  	}
	
	
	
	
	/**
	 * Restores the saved answers from "other_member" each time the screen is shown.
	 */
	protected void onResume(){
		super.onResume();
		
			JSONObject jsonobject=null;
	    	JSONArray jsonarray=null;
	    	JSONTokener tokener; 
			try
			{
				 // Must be a JSON array whose first object has "otherage" and "othertabbocuse".
				 // Any failure is only logged, and the fields and statics keep their current
				 // values.
				 tokener = new JSONTokener(ConnectHealthApi.getPreference(self, "other_member"));
		         jsonarray = new JSONArray(tokener);
					Log.i("jsonarray",String.valueOf(jsonarray.length())); 
					jsonobject = jsonarray.getJSONObject(0);
				
				Log.i("jsonarray",String.valueOf(jsonarray.length())); 
				// "Not Sure" or no saved age means no age was given, so the field is left as it is.
				if(jsonobject.optString("otherage", "Not Sure").equals("Not Sure")){
				
				}
				else{
					dateOfBirthInput.setText(jsonobject.getString("otherage"));
					otherAge = jsonobject.getString("otherage");
				}
			
				// Only an exact "yes" or "no" updates the radios and otherTobaccoUse. Any other
				// value leaves both unchanged. The key's spelling must match the one used when
				// saving.
				if(jsonobject.getString("othertabbocuse").equals("yes"))
	    		{
	    			Log.i("male","male");
	    			   otherRadio1.setChecked(true);
	    			   otherRadio2.setChecked(false);	    			
	    			   otherTobaccoUse ="yes";
	    		}
	    		else if(jsonobject.getString("othertabbocuse").equals("no")){
	    			
	    			Log.i("female","female");
	    			otherRadio1.setChecked(false);
	    			otherRadio2.setChecked(true);	    			
	    			otherTobaccoUse= "no";
	    		}
	    		
			}
			catch (Exception e) {
				e.printStackTrace();
				
			}
	}
	
	/**
	 * Touching outside a field hides the keyboard and consumes the event. The focused view may be
	 * null.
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
