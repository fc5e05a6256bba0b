/*
 * Runs the doctor-search form: a zip code field limited to five characters, a distance seek bar, a
 * category spinner and a find button. Each is handled by a listener class that receives this
 * activity. The class itself only manages the soft keyboard and the back key. distance,
 * selectedZipCode and selectedCategory are not written here; selectedCategory is static and so
 * shared across instances.
 */
package com.evrenia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class MyDoctorsActivity extends Activity{
	private Spinner categorySpinner;
	Button findDoctorButton;
	
	private TextView titleText;
	TextView distanceText;
	EditText zipCodeField;
	SeekBar distanceBar;
	String selectedZipCode="";
	int distance;
	private ImageView homeIcon,telephoneIcon;
	public static String selectedCategory;
	private LinearLayout customerServiceLayout;
	final MyDoctorsActivity self = this;
	
	/**
	 * Constructed with the activity when the object is built, before onCreate runs.
	 */
	public final ConnectHealthApi helper = new ConnectHealthApi(self);
	
	
	@Override
    public void onBackPressed() {
           // The menu icons are static fields of MainActivity. If one is null, the exception is
           // swallowed, the icons after it keep their color, and finish still runs.
           try { 
			   
			   MainActivity.menuIcon1.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon2.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon3.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon4.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon5.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon6.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon7.setBackgroundResource(R.color.imageView1);
		} catch (Exception e) {
		}
           finish();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_doctors);
		distanceBar = (SeekBar) findViewById(R.id.seekBar1);
		 distanceText = (TextView) findViewById(R.id.doctordistence);
		 zipCodeField = (EditText) findViewById(R.id.zipcode);
		 // Limits length only: typed or pasted text is cut to five characters.
		 zipCodeField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
		 homeIcon = (ImageView) findViewById(R.id.homeicon);
		findDoctorButton=(Button) findViewById(R.id.finddoctor);
		 
		categorySpinner = (Spinner) findViewById(R.id.help_provider);
		
		 customerServiceLayout = (LinearLayout) findViewById(R.id.hide_customer_service);
		 
		zipCodeField.setOnEditorActionListener(new EditText.OnEditorActionListener() {
		        @Override
		        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		            // Hides the keyboard on the Done action; returning false leaves the editor's
		            // default handling in place.
		            if (actionId == EditorInfo.IME_ACTION_DONE) {
		            	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		                imm.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), 0);
		            }
		            return false;
		        }
		  });
		 
		titleText = (TextView) findViewById(R.id.Doctor1);
		
		Typeface ptsanscaption = Typeface.createFromAsset(getAssets(),"fonts/pt_sans_caption_bold.ttf");
		
		
		
		titleText.setTypeface(ptsanscaption);
		distanceText.setTypeface(ptsanscaption);
		
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		
		
		
		telephoneIcon.setOnClickListener(new DoctorsContactDialogListener(self));
		homeIcon.setOnClickListener(new DoctorsHomeClickListener(self));
		
		distanceBar.setOnSeekBarChangeListener(new DistanceSeekBarListener(this));
		
		 categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
		 
		 findDoctorButton.setOnClickListener(new FindDoctorClickListener(this));
		 
	}
	/**
	 * Receives touches that no view consumed, such as taps on empty space, and hides the keyboard
	 * if some view holds focus. getCurrentFocus can return null, hence the check, and returning
	 * true marks the touch handled.
	 */
	@Override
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
