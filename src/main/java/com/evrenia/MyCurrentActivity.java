/*
 * Sets up the plan-search screen. onCreate binds the spinners, checkboxes and result labels and
 * applies one bold font. It sends two API requests whose handlers receive this activity: drugs for
 * the saved "udid" preference, and saved providers for the device's ANDROID_ID. It fills the
 * carrier spinner from the JSON array stored under the "data" preference, then attaches a listener
 * class to each spinner, the home and telephone icons and the next button. The chosen carrier,
 * plan type, price, metal tier, sort and provider label live in public static fields, shared with
 * the listeners and MultiSelectionSpinner.
 */
package com.evrenia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import com.evrenia.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MyCurrentActivity  extends Activity{

	MultiSelectionSpinner savedProvidersSpinner ;
	/**
	 * Public static selections are shared by every instance and keep their values as long as the
	 * process lives, even after this screen finishes.
	 */
	public static String selectedCarrierName;
	public static String selectedMetalTier;
	public static Drawable backgroundDrawable;
	public static String selectedSortPlan;
	/**
	 * Static, so it holds the button of the most recently created instance.
	 */
	static Button stopNextButton;
	private Spinner carrierSpinner,priceSpinner,sortSpinner;
	Spinner planTypeSpinner,metalTierSpinner;
	final MyCurrentActivity self = this;
	private ImageView home;
	final ConnectHealthApi helper = new ConnectHealthApi(self);
	private TextView result1tv,result2tv,result3tv,result4tv,result5tv,result6tv,result7tv;
	private TextView result1;
	private ImageView telephoneIcon;
	static MyCurrentActivity instance =  new MyCurrentActivity();  
	public static  String selectedPlanType;  
	public static String selectedMonthlyPrice;
	public static String selectedProviderLabel;
	/**
	 * Stays null until ProviderSearchResponseHandler fills it with the saved providers.
	 * MultiSelectionSpinner reads it on every toggle.
	 */
	public static  ArrayList savedProviders=null;
	public static String selectedProviderText="";
	String deviceId="";
	JSONObject savedData = new JSONObject();
	public LinearLayout saved_providers_layout;
	CheckBox providerCheckBox,drugsCheckBox;
	ProgressDialog progressDialog;
	int i=0;
	int o=1;
	 
	 public static int counter=0;

	 /**
	  * Sets the static counter to 1 before finishing; nothing in this class sets it back to 0.
	  */
	 @Override
	    public void onBackPressed() {
	       
	           try { 
	        	   counter=1;
					
				} catch (Exception e) {
					e.printStackTrace();
				}
	           finish();
	    }
	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_current);
		// One try covers all setup. The first exception, such as a missing view or unreadable
		// "data" JSON, is printed, and every step after it is skipped, including the listener
		// wiring at the end.
		try{
			stopNextButton = (Button) findViewById(R.id.stop_next);
			home = (ImageView) findViewById(R.id.homeicon);
			
			telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
			carrierSpinner = (Spinner) findViewById(R.id.day1);
			planTypeSpinner = (Spinner) findViewById(R.id.day2);
	        priceSpinner = (Spinner) findViewById(R.id.day3);  
	        metalTierSpinner = (Spinner) findViewById(R.id.day4);
	        sortSpinner = (Spinner) findViewById(R.id.day5);
	         savedProvidersSpinner = (MultiSelectionSpinner) findViewById(R.id.mySpinner1);
	        result1 = (TextView) findViewById(R.id.result1);
	        providerCheckBox = (CheckBox) findViewById(R.id.provider_Checkbox);
	        drugsCheckBox = (CheckBox) findViewById(R.id.drugs_Checkbox);
	        saved_providers_layout  = (LinearLayout) findViewById(R.id.saved_providers_layout);
	        deviceId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
	        Log.i("uuid",deviceId);
	       
	        result1tv = (TextView) findViewById(R.id.result1);
	        result2tv = (TextView) findViewById(R.id.result2);
	        result3tv = (TextView) findViewById(R.id.result3);
	        result4tv = (TextView) findViewById(R.id.result4);
	        result5tv = (TextView) findViewById(R.id.result5);
	        result6tv = (TextView) findViewById(R.id.result6);
	        result7tv = (TextView) findViewById(R.id.result7);
	        
	        
	    // createFromAsset throws when the font file is missing from assets; the outer catch then
	    // skips the rest of setup.
	    Typeface ptsanscaption = Typeface.createFromAsset(getAssets(),"fonts/pt_sans_caption_bold.ttf");
	    	
	    	
	    	
	    	result1tv.setTypeface(ptsanscaption);
	    	result2tv.setTypeface(ptsanscaption);
	    	result3tv.setTypeface(ptsanscaption);
	    	result4tv.setTypeface(ptsanscaption);
	    	result5tv.setTypeface(ptsanscaption);
	    	result6tv.setTypeface(ptsanscaption);
	    	result7tv.setTypeface(ptsanscaption);
			
	     
			// Each request has its own try, so a failure here does not stop the carrier spinner or
			// the listeners from being set up.
			try {
				 RequestParams params = new RequestParams();
				 
				params.put("udid",ConnectHealthApi.getPreference(self, "udid"));
				
				
				ApiClient.getFromApi("getdrug",params, new DrugSearchResponseHandler(MyCurrentActivity.this));
				
				Log.d("params getdrug", params.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
	     
	     // Errors from this request are caught and dropped without a log.
	     try{
	    		
	    		RequestParams params  = new RequestParams();
	    		params.put("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
	    		
	    		
	    		Log.i("RequestParams",params.toString());
	    		
	    		ApiClient.getFromApi("get_save_provider", params,new ProviderSearchResponseHandler(MyCurrentActivity.this));
	    		
	    		
	    	}
	    	catch(Exception e){
	    		
	    	}
	    	
	     
	     // "data" must hold a JSON array of objects that each have a "Carrier" string;
	     // [{"Carrier":"X"},{"Carrier":"Y"}] yields the spinner entries X then Y. A value that is
	     // not such an array throws JSONException into the outer catch.
	     JSONTokener tokener = new JSONTokener(ConnectHealthApi.getPreference(self, "data"));	      
         JSONArray jsonarray=null;
				jsonarray = new JSONArray(tokener);
			
         List<String> carrierNames = new ArrayList<String>();
         for (int i=0;i<jsonarray.length();i++){
         carrierNames.add(jsonarray.getJSONObject(i).getString("Carrier")); 
         }
				
         ArrayAdapter<String> carrierAdapter = new ArrayAdapter<String>(self, android.R.layout.simple_spinner_item,carrierNames);
         carrierAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         carrierSpinner.setAdapter(carrierAdapter); 
        
         Log.e("get","getquestion");
		  	     
		    // Listeners are attached only after the carrier adapter is set, and each one receives
		    // this activity.
		    carrierSpinner.setOnItemSelectedListener(new ProviderSpinnerListener (this));
		    planTypeSpinner.setOnItemSelectedListener(new PlanTypeSpinnerListener(this));
		    priceSpinner.setOnItemSelectedListener(new PriceSpinnerListener(this));
		    metalTierSpinner.setOnItemSelectedListener(new MetalTierSpinnerListener(this));
		    sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));
		    	
	        
	        home.setOnClickListener(new PlanSearchHomeClickListener(this));
	        
	        telephoneIcon.setOnClickListener(new ContactDialogListener(this));
	        stopNextButton.setOnClickListener(new SearchClickListener(this));
	       
		}
		catch(Exception e){
			e.printStackTrace();
		}
}	

	/**
	 * Adds the providers ticked in the saved-providers picker to savedData and stores it again
	 * under "saved_provider_list", which the search listener has just overwritten.
	 */
	void saveSelections(MyCurrentActivity activity) throws JSONException {
		// Numbers keys from 1 in selectedProviderKeys order, then records the count; two keys give
		// providerkey1, providerkey2 and provider_no 2.
		for (int k = 0; k < MultiSelectionSpinner.selectedProviderKeys.size(); k++) {
			activity.savedData.put("providerkey" + (k + 1), MultiSelectionSpinner.selectedProviderKeys.get(k));
		}
		activity.savedData.put("provider_no", MultiSelectionSpinner.selectedProviderKeys.size());
		JSONArray jsonArray = new JSONArray();
		// The stored array holds exactly this one object, at index 0.
		jsonArray.put(0, activity.savedData);
		ConnectHealthApi.savePreference(activity.self, "saved_provider_list", jsonArray.toString());
	}
}
