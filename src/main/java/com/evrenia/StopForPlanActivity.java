/*
 * Drives the screen that gathers a quote's applicant details: age, zip code, county and tobacco
 * use, plus links to add a spouse, children or another member. Much of its state is public and
 * static, so it outlives this instance and is reachable from the other screens. onCreate binds the
 * views, caps input lengths and wires the listeners. onResume runs after onCreate and on each
 * return here: it resets child counters, clears the previous quote when MainActivity.resetFlag is
 * 1, and shows either the add-spouse link or a spouse row.
 */
package com.evrenia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class StopForPlanActivity extends Activity {
    /**
     * These lists live for the whole process. Of them, only childNames is cleared here, on every
     * resume.
     */
    public static ArrayList pendingNames = new ArrayList();
    public static ArrayList spouseNames = new ArrayList();
    public static ArrayList childNames = new ArrayList();
    public static LinearLayout addSpouseLayout;
    public static LinearLayout addChildLayout;
    public static LinearLayout addOtherMemberLayout;
    public static Button nextButton;
    public static LinearLayout footerLayout;
    private static TextView headerText;
    public static LinearLayout nextButtonLayout;
    public static double totalCost = 0.00;
    public static String selectedCounty = "";
    public static String selectedZip = "";

    public static ArrayList pendingItems = new ArrayList();
    public static int childIndex = 0;
    public static int refreshFlag = 0;
	public static int stepCount; 
    
    /**
     * A named reference to this instance, passed to ConnectHealthApi as it is built during field
     * setup, before onCreate runs.
     */
    final StopForPlanActivity activity = this;
    final ConnectHealthApi utils = new ConnectHealthApi(activity);
    JSONObject planJson = null;
    EditText zipCodeField, ageField;
    LinearLayout countyLayout;
    RadioButton tobaccoYesRadio;
    RadioButton tobaccoNoRadio;
    private ImageView homeIcon;
    private ImageView telephoneIcon;
    Spinner countySpinner;

    public static String applicantAge;
    public static String tobaccoStatus = "";
    public static LinearLayout spouseContainer;
    public static LinearLayout childStatusLayout;

    View spouseLayoutView;
    ProgressDialog progressDialog;
    String lookupZip;

	/**
	 * Resets the background of the seven main menu items before closing. Any exception there, such
	 * as a menu item not yet set, is swallowed so finish still runs.
	 */
	@Override 
	public void onBackPressed() { 
		try{
			MainActivity.menuItem1.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem2.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem3.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem4.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem5.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem6.setBackgroundResource(R.color.imageView1);
			MainActivity.menuItem7.setBackgroundResource(R.color.imageView1);}
		
		catch(Exception e){
			
		}
		finish(); 
		 
	   }
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_stop_for_plan);

        // The static tobacco answer is cleared each time the screen is created, so no earlier
        // answer carries into a new entry.
        tobaccoStatus = "";

        tobaccoNoRadio = (RadioButton) findViewById(R.id.stopradio2);
        tobaccoYesRadio = (RadioButton) findViewById(R.id.stopradio1);
        ageField = (EditText) findViewById(R.id.stopdateofbirth);
        addSpouseLayout = (LinearLayout) findViewById(R.id.stoplayout1);
        childStatusLayout = (LinearLayout) findViewById(R.id.layout_child_status);
        addChildLayout = (LinearLayout) findViewById(R.id.stoplayout2);
        countyLayout = (LinearLayout) findViewById(R.id.county_visiable);
        addOtherMemberLayout = (LinearLayout) findViewById(R.id.stoplayout3);
        nextButton = (Button) findViewById(R.id.stop_next);

        zipCodeField = (EditText)findViewById(R.id.stopzipcode);
        countySpinner = (Spinner)findViewById(R.id.stopzipcode1);
        homeIcon = (ImageView)findViewById(R.id.homeicon);
        spouseContainer= (LinearLayout)findViewById(R.id.layout_spouce_main);
        
        // Zip input stops at 5 characters and age at 2. Typing 123456 leaves 12345, and ages run
        // at most to 99.
        zipCodeField.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(5)

        });

        ageField.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(2)

        });


        nextButtonLayout = (LinearLayout) findViewById(R.id.next_button_layout);
        footerLayout = (LinearLayout) findViewById(R.id.footer);
        headerText = (TextView) findViewById(R.id.stop1);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/pt_sans_caption_bold.ttf");
        headerText.setTypeface(font);

        // All listeners are attached in one try block. If any line throws, the listeners after it
        // stay unset and the error is only printed.
        try{
            homeIcon.setOnClickListener(new StopForPlanBackToMainListener(this));
        telephoneIcon = (ImageView)findViewById(R.id.telephoneicon);
            telephoneIcon.setOnClickListener(new StopForPlanContactDialogListener(this));
        tobaccoYesRadio.setOnClickListener(new StopForPlanTobaccoYesListener(this));
            tobaccoNoRadio.setOnClickListener(new StopForPlanTobaccoNoListener(this));

            ageField.setOnClickListener(new StopForPlanNoOpClickListener(this));
            zipCodeField.setOnClickListener(new StopForPlanIdleClickListener(this));

        ageField.setOnEditorActionListener(new HideKeyboardOnDoneListener(this));
        zipCodeField.setOnEditorActionListener(new KeyboardDoneShowListener(this));
        countySpinner.setOnItemSelectedListener(new StopForPlanCountyListener(this));
            zipCodeField.addTextChangedListener(new StopForPlanZipWatcher(this));
        spouseContainer.setOnClickListener(new StopForPlanSpouseNextListener(this));
        addChildLayout.setOnClickListener(new StopForPlanChildNextListener(this));
            addOtherMemberLayout.setOnClickListener(new StopForPlanOtherMemberNextListener(this));
            nextButton.setOnClickListener(new StopForPlanSubmitListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    
    @Override
    protected void onResume() {
    	super.onResume();  
    	try{
        	// Both child counters restart at 0 on every resume.
        	AddChildActivity.childIndex = 0;
            childIndex = 0;
            
            // The reset runs only when the main screen has raised resetFlag. The flag is lowered
            // at the end, so the reset happens once per request.
            if(MainActivity.resetFlag == 1){
            	AddChildActivity.savedChildCount = 0;
            	// A new quote starts without the children of the last one, as the home icons leave it.
            	No_Of_Child.childCount = "0";
            	// ... nor the last one's spouse and other member, as a device that never quoted.
            	for(String key : new String[]{"Spouse_age", "spouse_tabbco", "other_age", "other_tabboc", "num_child"}){
            		// Each of these five saved preferences is set to "0".
            		ConnectHealthApi.savePreference(this, key, "0");
            	}
            	SpouseInfromationActivity.spouseAdded = 0;
            	// The shared ConnectHealthApi rate, county, plan, network, benefit and coverage
            	// collections are emptied, so no result of the last quote is shown.
            	ConnectHealthApi. rateHistory.clear();
            	ConnectHealthApi. countyCache.clear();
            	ConnectHealthApi. planHistory.clear();
            	ConnectHealthApi. networkMap.clear();
            	ConnectHealthApi. networkItems.clear();
            	ConnectHealthApi.benefitMap.clear();
            	ConnectHealthApi.coverageItems.clear();
            	ConnectHealthApi.coverageMap.clear();
            	
            	MainActivity.resetFlag = 0;
            }
        	// savedChildCount is zeroed on every resume, not only after a reset.
        	AddChildActivity.savedChildCount = 0;
        	// With a spouse added, the add-spouse link is hidden and the spouse row is rebuilt. A
        	// container with 2 children drops the one at index 1 and gains a new one, still 2.
        	// With 1 child nothing is removed and the count becomes 2.
        	if(SpouseInfromationActivity.spouseAdded == 1){
        		addSpouseLayout.setVisibility(View.GONE);
        		// replace the last spouse row with a freshly inflated one
        		int spouseRows=StopForPlanActivity.spouseContainer.getChildCount();
        		Log.i("i", String.valueOf(spouseRows));
        		if(spouseRows>1){
        			Log.i("i", String.valueOf(spouseRows));
        			 StopForPlanActivity.spouseContainer.removeViewAt(spouseRows-1);
        		}
        		// The tag gets the view inflated on the previous resume, which is null the first
        		// time, before a new one replaces the field.
        		StopForPlanActivity.spouseContainer.setTag(spouseLayoutView);
                spouseLayoutView = LayoutInflater.from(this).inflate(R.layout.spouse_layout, null);
                StopForPlanActivity.spouseContainer.addView(spouseLayoutView);
        	}else{
        		addSpouseLayout.setVisibility(View.VISIBLE);
        	}
        }catch(Exception e){
        	e.printStackTrace();
        }
    	// This sits outside the try, so the child names are emptied even when the block above
    	// fails.
    	childNames.clear();
    }

    /**
     * A touch that reaches the activity hides the soft keyboard of whichever view has focus, and
     * is always reported as consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        return true;
    }


}
