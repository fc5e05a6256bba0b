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

/**
 * Doctor search screen: zip code, distance bar and category spinner.
 */
public class MyDoctorsActivity extends Activity{
	private Spinner helpProviderSpinner;
	Button finddoctor;
	
	private TextView doctor1;
	TextView doctordistence;
	EditText zipcode;
	SeekBar seekBar1;
	String selectedText="";
	int i;
	private ImageView home,telephoneIcon;
	public static String doctorName;
	private LinearLayout hid;
	final MyDoctorsActivity self = this;
	
	public final ConnectHealthApi helper = new ConnectHealthApi(self);
	
	
	@Override
    public void onBackPressed() {
           try { 
			   
			   // Resets all seven home-menu icons to their default colour before closing. Failures
			   // are ignored so the screen still finishes.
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
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_doctors);
		seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
		 doctordistence = (TextView) findViewById(R.id.doctordistence);
		 zipcode = (EditText) findViewById(R.id.zipcode);
		 // Limits the length to five characters only. The allowed characters depend on the
		 // layout's input type.
		 zipcode.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
		 home = (ImageView) findViewById(R.id.homeicon);
		finddoctor=(Button) findViewById(R.id.finddoctor);
		 
		helpProviderSpinner = (Spinner) findViewById(R.id.help_provider);
		
		 hid = (LinearLayout) findViewById(R.id.hide_customer_service);
		 
		zipcode.setOnEditorActionListener(new EditText.OnEditorActionListener() {
		        @Override
		        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		            // Hides the keyboard on Done. Returning false still lets the default editor
		            // action run.
		            if (actionId == EditorInfo.IME_ACTION_DONE) {
		            	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		                imm.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), 0);
		            }
		            return false;
		        }
		  });
		 
		doctor1 = (TextView) findViewById(R.id.Doctor1);
		
		Typeface ptsanscaption = Typeface.createFromAsset(getAssets(),"fonts/pt_sans_caption_bold.ttf");
		
		
		
		doctor1.setTypeface(ptsanscaption);
		doctordistence.setTypeface(ptsanscaption);
		
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		
		
		
		telephoneIcon.setOnClickListener(new DoctorsContactDialogListener(self));
		home.setOnClickListener(new DoctorsHomeClickListener(self));
		
		seekBar1.setOnSeekBarChangeListener(new DistanceSeekBarListener(this));
		
		 helpProviderSpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
		 
		 finddoctor.setOnClickListener(new FindDoctorClickListener(this));
		 
	}
	/**
	 * Touching outside a field hides the keyboard, and returning true consumes the touch. The null
	 * check covers the case where no view has focus.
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
