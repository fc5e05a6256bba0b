/*
 * Collects an applicant's annual income, zip code and county, and restores earlier entries from a
 * JSON array saved under the "income_back_hendle" preference. onCreate reads the household member
 * count from the "total" preference and turns it into two threshold amounts held as strings: an
 * annual FPL amount and a CHP amount. determineEligibility reads incomeAmount, those two amounts
 * and the applicant's static attributes (status strings, age, gender, pregnant, alaskaNative). It
 * turns income into two percentages and walks age, gender, pregnancy and native-status branches to
 * fill the static result fields. Because inputs and results are public static, their values
 * outlive any one instance of the screen. onResume registers the instance in ConnectHealthApi's
 * activity map and attaches the continue button's listener.
 */
package com.evrenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class IncomeDetailsActivity extends Activity {
	public static Button backButton;
	private TextView incomeLabel;
	public static Button continueButton;
	EditText incomeInput;
	private ImageView homeIcon;
	private ImageView telephoneIcon;
	EditText zipCodeInput;
	LinearLayout countyLayout;
	/**
	 * Static, so onCreate can move it to the restored county through its adapter.
	 */
	static Spinner countySpinner;
	String restoredCountyName;
	ProgressDialog progressDialog;
	/**
	 * Assigned only when the restored income is non-empty; otherwise, being static, it keeps the
	 * value left by an earlier instance.
	 */
	static String savedIncome;
	String totalText="";
	public static int pendingCount=0;
	/**
	 * Parsed from the "total" preference in onCreate; it selects which threshold pair below
	 * becomes the household amount.
	 */
	private static int totalCandidates=0;
	final IncomeDetailsActivity activity = this;
	public static int applicantIndex=0;
	public static  ArrayList personList=new ArrayList();
	public static  ArrayList resultList=new ArrayList();
	int personIndex=0,processedCount=0,personCount=0;
	static String gender="",pregnant="",alaskaNative="";
	static int age=0;
	/**
	 * Annual amounts for households of one to eight members, divided into annual income by
	 * calculateFplPercent. fplSize8 is raised in place for larger households, so after such an
	 * onCreate it no longer holds the eight-member amount.
	 */
	public int fplSize1 = 11670;
	public int fplSize2 = 15730;
	public int fplSize3 = 19790;
	public int fplSize4 = 23850;
	public int fplSize5 = 27910;
	public int fplSize6 = 31970;
	public int fplSize7 = 36030;
	public int fplSize8 = 40090;
	/**
	 * Used as the divisor of monthly income in calculateMonthlyChpPercent, one per household size
	 * from one to eight; chpSize8 is raised in place like fplSize8.
	 */
	public int chpSize1 = 910;
	public int chpSize2 = 1228;
	public int chpSize3 = 1546;
	public int chpSize4 = 1864;
	public int chpSize5 = 2183;
	public int chpSize6 = 2501;
	public int chpSize7 = 2819;
	public int chpSize8 = 3137;
	/**
	 * Kept as strings and parsed with Integer.parseInt inside the percentage helpers, so they must
	 * hold whole numbers before determineEligibility runs.
	 */
	public static String householdFplAmount = "";
	public static String  householdChpAmount = "";
	public final ConnectHealthApi apiHelper = new ConnectHealthApi(activity);
	/**
	 * determineEligibility resets fplPercent to 0 on each call but not chpPercent.
	 */
	double chpPercent=0,fplPercent=0;
	public static double parentAmount=0,adjustedAmount=0;
	public static double householdFplPercent=0,householdChpPercent=0;
	/**
	 * Output of determineEligibility; each branch there sets some or all of these, and any field a
	 * branch does not touch keeps its value from the previous call.
	 */
	public static String aptcType="",csrType="",chpType="",medicaidType="",incomeAmount="",applicantName="",eligibleAmount="",eligibilityStatus="",programResult="";
	public static HashMap detailsMap = new HashMap();
	public static int detailCount=0;
	String lookupZipCode="";
	/**
	 * Compared with equals against exact words such as "Permanent", "Temporary", "Naturalized",
	 * "yes" and "no", so they must be assigned before determineEligibility runs.
	 */
	public static String permanentStatus="sdfdsf",temporaryStatus="df",incarcerationNote="no",alienNote="d",citizenshipStatus="d",incarceratedStatus="d";
	public static String stateResidentStatus="",temporarilyAwayStatus="",mecStatus="";
	public static int zipCounter=0;
	static String countyName="",monthlyPremium="0";
	/**
	 * Holds the first object of the restored array; onCreate reads its "income" and "county_name"
	 * keys.
	 */
	public static JSONObject backData=new JSONObject();
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; requesting a window feature after content is set throws
		// an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_income_details);

	
		 backButton=(Button)(findViewById(R.id.back_one));
		 continueButton=(Button)(findViewById(R.id.contnue));
		 incomeInput=(EditText)(findViewById(R.id.enterincome));
		 homeIcon=(ImageView)findViewById(R.id.homeicon);
		 telephoneIcon=(ImageView)findViewById(R.id.telephoneicon);
		 zipCodeInput=(EditText)findViewById(R.id.income_zipcode);
		 // Caps the zip code field at five characters as the user types.
		 zipCodeInput.setFilters(new InputFilter[] { new LengthFilter(5) });
		 countyLayout=(LinearLayout)findViewById(R.id.income_county_name_layout);
		 countySpinner=(Spinner)findViewById(R.id.country_name);
		 incomeLabel=(TextView)findViewById(R.id.income1);
		 
		 Typeface captionFont = Typeface.createFromAsset(getAssets(), "fonts/pt_sans_caption_bold.ttf");
		 incomeLabel.setTypeface(captionFont);
		 
		 incomeInput.setOnEditorActionListener(new KeyboardHideOnDoneListener(this));
		 zipCodeInput.setOnEditorActionListener(new KeyboardHideOnEnterListener(this));
		 zipCodeInput.addTextChangedListener(new ZipCodeWatcher(this));
		 countySpinner.setOnItemSelectedListener(new CountySelectionListener(this));
		
		
		 // Restores earlier input. Any failure here, such as a missing preference, malformed JSON
		 // or a missing key, is caught and only skips the rest of this block; the thresholds below
		 // are still computed.
		 try{
			 
			 Log.i("incomebackbutton",ConnectHealthApi.selectedItems.toString());
			 String savedJson=ConnectHealthApi.getPreference(activity,"income_back_hendle");
			 JSONTokener tokener = new JSONTokener(savedJson);
			 JSONArray income=new JSONArray(tokener);

			 Log.i("jsonarray",String.valueOf(income.length()));
			 backData = income.getJSONObject(0);
			 Log.i("jsonarray",String.valueOf(income.length()));
			 // getString throws JSONException when the key is absent, which jumps to the catch and
			 // also skips the county restore.
			 if(!backData.getString("income").equals("")){
				 incomeInput.setText(backData.getString("income"));
				 savedIncome=backData.getString("income");
			 }
				if(!backData.getString("county_name").equals("")){
					restoredCountyName=backData.getString("county_name");
					 @SuppressWarnings("unchecked")
					ArrayAdapter<String> arrayAdapter = (ArrayAdapter<String>) countySpinner.getAdapter(); 
					 int spinnerPosition = arrayAdapter.getPosition(backData.getString("county_name"));
					 countySpinner.setSelection(spinnerPosition);
				}
			  
		}catch(Exception e)
		  {
			  e.printStackTrace();
		  }
		 
		 
		 homeIcon.setOnClickListener(new HomeClickListener(this));
		 telephoneIcon.setOnClickListener(new ContactUsClickListener(this));
		
		 // The "total" preference must hold an integer string: the parseInt below is outside any
		 // try, so a non-numeric value throws out of onCreate.
		 totalText=ConnectHealthApi.getPreference(activity,"total");
		 totalCandidates=Integer.parseInt(totalText);
		 Log.i("totalcandidate",String.valueOf(totalCandidates));
		 // Reset to the first applicant every time the screen is created.
		 applicantIndex=1;
		 ConnectHealthApi.savePreference(activity,"totalcandidate",""+totalCandidates);
		 
		 try{
			 
			 // A count of zero or less matches no branch, so the household amounts keep whatever
			 // value the static fields already held, initially "".
			 if(totalCandidates==1)
				 householdFplAmount=""+fplSize1;

			 else if(totalCandidates==2)
				 householdFplAmount=""+fplSize2;
			
			 else if(totalCandidates==3)
				 householdFplAmount=""+fplSize3;
			
			 else if(totalCandidates==4)
				 householdFplAmount=""+fplSize4;
			
			 else if(totalCandidates==5)
				 householdFplAmount=""+fplSize5;
			 
			 else if(totalCandidates==6)
				 householdFplAmount=""+fplSize6;
			 
			 else if(totalCandidates==7)
				 householdFplAmount=""+fplSize7;
			 
			 else if(totalCandidates==8)
				 householdFplAmount=""+fplSize8;
			 
			 // each member beyond eight adds a fixed amount
			 else if(totalCandidates>8)
			 {int extraMembers=totalCandidates-8;
			 // For ten members: 40090 + 2 × 4060 = 48210.
			 for(int i=1;i<=extraMembers;i++)
				 fplSize8=fplSize8+4060;
			 householdFplAmount=""+fplSize8;
			 }


			 if(totalCandidates==1)
				 householdChpAmount=""+chpSize1;

			 else if(totalCandidates==2)
				 householdChpAmount=""+chpSize2;
			
			 else if(totalCandidates==3)
				 householdChpAmount=""+chpSize3;
			
			 else if(totalCandidates==4)
				 householdChpAmount=""+chpSize4;
			
			 else if(totalCandidates==5)
				 householdChpAmount=""+chpSize5;
			
			 else if(totalCandidates==6)
				 householdChpAmount=""+chpSize6;
		
			 else if(totalCandidates==7)
				 householdChpAmount=""+chpSize7;
			
			 else if(totalCandidates==8)
				 householdChpAmount=""+chpSize8;
		   
		 
			 else if(totalCandidates>8)
			 {int extraMembers=totalCandidates-8;
			 // For ten members: 3137 + 2 × 318 = 3773.
			 for(int i=1;i<=extraMembers;i++)
				 chpSize8=chpSize8+318;
			 householdChpAmount=""+chpSize8;
			 }          personList.clear();
			 // These clears sit after the closing brace of the last branch, so both shared lists
			 // are emptied for every household size.
			 resultList.clear();
			 
			 Log.i("no_of_person",householdFplAmount);
			 Log.i("no_of_personchp",householdChpAmount);
			}
			catch(Exception e)
			 {
				e.printStackTrace();
			 }	
			 // Set outside both try blocks, so the back button gets its listener even when
			 // restoring or threshold selection fails.
			 backButton.setOnClickListener(new IncomeBackListener(this));	
		
	}
	
	// annual income as a percentage of the household amount
	public static String calculateFplPercent(String annualIncome,String fplAmount){
		   Log.i("aptcincome", fplAmount);
			Log.i("income", annualIncome);
		   // Example: income "30000" with amount "15730" gives 30000 / 15730 × 100 = 190.718…,
		   // returned as " 190.72". An empty or non-numeric argument throws NumberFormatException;
		   // an amount of "0" yields Infinity, because the division is in double.
		   double income=Double.parseDouble(annualIncome);
		   int amount=Integer.parseInt(fplAmount);
		   Log.i("per1",String.valueOf(income));
		   double percent=income/amount*100;
		   Log.i("double1",String.valueOf(percent));
		   // Locale.US forces a '.' decimal separator, so the result parses back with
		   // Double.parseDouble on any device locale; that parser also ignores the leading space
		   // the pattern adds.
		   String result=""+new Formatter(Locale.US).format(" %.2f", percent);
		   Log.i("income1",result);
		   return result;
	   }
	
	// income less 5%, per month, as a percentage of the monthly household amount
	public static String calculateMonthlyChpPercent(String annualIncome,String chpAmount){
		   Log.i("income", annualIncome);
		   Log.i("csrincome", chpAmount);
		   double income=Double.parseDouble(annualIncome);
		   // The cast truncates the 5% to whole units: income 30001 gives 1500.05, stored as 1500.
		   double deduction=(int)(income*0.05);
		   Log.i("per",String.valueOf(income));
		   Log.i("div",String.valueOf(deduction));
		   double adjustedIncome=(income-deduction);
		   Log.i("div1",String.valueOf(adjustedIncome));	   
		   double monthlyIncome=adjustedIncome/12;
		   Log.i("per2",String.valueOf(monthlyIncome));
		   // Example: income "30000" with amount "1228" gives a deduction of 1500, adjusted income
		   // 28500 and 2375 a month; 2375 / 1228 × 100 = 193.40.
		   double percent=monthlyIncome/(Integer.parseInt(chpAmount))*100;
		   Log.i("double2",String.valueOf(percent));
		   String result=""+new Formatter(Locale.US).format(" %.2f", percent);
		   Log.i("income2",result);
		   return result;
	   }
	
	/**
	 * Sets the result fields from the static inputs. Callers must first assign incomeAmount,
	 * householdFplAmount, householdChpAmount and the applicant's status, age, gender, pregnant and
	 * alaskaNative values. The method also saves "csr_alaska_native_status" as "1" or "0" whenever
	 * a native-status branch is entered.
	 */
	public final void determineEligibility(){
		// Reset so that the later check above 400 sees 0 on paths that end before the FPL step.
		fplPercent=0;
		// Any exception in this block, such as NumberFormatException from an empty incomeAmount,
		// is swallowed by the empty catch at the end, leaving the result fields partly updated.
		try{
		// The applicant passes this check if any one of the four conditions holds; failing all of
		// them leads to the final else, which marks the applicant not eligible.
		if(permanentStatus.equals("Permanent")||temporaryStatus.equals("Temporary") || citizenshipStatus.equals("Naturalized") || alaskaNative.equals("yes"))
		{
			Log.i("temparary....................", "temparary");
			
		// Only "no" and "yes" are handled; any other incarceration value leaves every result field
		// as it was.
		if(incarceratedStatus.equals("no"))
		{
			Log.i("incareration.................", incarceratedStatus);
			Log.i("age", String.valueOf(age));
		if(age<18)
		{
		  // Under 18 the two native-status checks are separate ifs, and a value other than "yes"
		  // or "no" assigns nothing.
		  if(alaskaNative.equals("no"))
		  {
			  Log.i("male", ">19");
			  
			  ConnectHealthApi.savePreference(activity,"csr_alaska_native_status","0");
			     chpPercent=Double.parseDouble(calculateMonthlyChpPercent(incomeAmount,householdChpAmount));
			     Log.i("parent", String.valueOf(chpPercent));
				 // The two bands leave a gap: a chpPercent of exactly 138.01 is neither above
				 // 138.01 nor at most 138.00, so it falls to the FPL step.
				 if(chpPercent>138.01 && chpPercent<250.00){
					eligibleAmount=""+chpPercent;
					eligibilityStatus="Eligible";
					chpType="CHP";
					aptcType="";
					csrType="";
					medicaidType="";
					programResult="CHP";
				 }
				 else if(chpPercent<=138.00)
				 {
					 eligibleAmount=""+chpPercent;
				     eligibilityStatus="Eligible";
				     programResult="Medicaid";
				     medicaidType="Medicaid";
				     aptcType="";
					 csrType="";
					 chpType="";
				 }
				 else
				 {
					 // Reached only when chpPercent is 138.01 or at least 250.00; the FPL
					 // percentage alone decides APTC here.
					 fplPercent=Double.parseDouble(calculateFplPercent(incomeAmount,householdFplAmount));
					 
					 // Any value other than exactly "no", including "", continues to the APTC
					 // test.
					 if(!temporarilyAwayStatus.equals("no"))
					{
					if(fplPercent>=250.01 && fplPercent<400.00)
					{
						// In this branch and every other eligible one, eligibleAmount carries the
						// CHP percentage, not fplPercent.
						eligibleAmount=""+chpPercent;
					    eligibilityStatus="Eligible";
					    programResult="APTC";
					    aptcType="APTC";
					    csrType="";
					    medicaidType="";
					    chpType="";
					    
					}
					else{  eligibleAmount="0";
					       eligibilityStatus="Not eligible";
		                   aptcType="";
		                   medicaidType="";
		                   chpType="";
						   csrType="";
		                   programResult="True";
		               }
					
					}
					else
					{
						// This not-eligible branch leaves medicaidType and chpType untouched, so
						// they keep values from an earlier call.
						eligibleAmount="0";
	                    eligibilityStatus="Not eligible";
	                    aptcType="";
                        csrType="";
	                    programResult="True";
					}
					 
					
				 }
			 
			
		  }
		  if(alaskaNative.equals("yes"))
		  {
			  
			  ConnectHealthApi.savePreference(activity,"csr_alaska_native_status","1");
			  
		     chpPercent=Double.parseDouble(calculateMonthlyChpPercent(incomeAmount,householdChpAmount));
		     Log.i("parent", String.valueOf(chpPercent));
			 if(chpPercent>138.01 && chpPercent<250.00){
				eligibleAmount=""+chpPercent;
				eligibilityStatus="Eligible";
				chpType="CHP";
				aptcType="";
				csrType="";
				medicaidType="";
				programResult="CHP";
			 }
			 else if(chpPercent<=138.00)
			 {
				 eligibleAmount=""+chpPercent;
			     eligibilityStatus="Eligible";
			     programResult="Medicaid";
			     medicaidType="Medicaid";
			     aptcType="";
				 csrType="";
				 chpType="";
			 }
	    else
					 {
	    	             fplPercent=Double.parseDouble(calculateFplPercent(incomeAmount,householdFplAmount));
	    				 
	    				 if(!temporarilyAwayStatus.equals("no"))
						 {
	    					// Strictly above 250.01 here, so 250.01 itself is not APTC; the CSR
	    					// test below then catches it.
	    					if(fplPercent>250.01 && fplPercent<400.00)
							{
								eligibleAmount=""+chpPercent;
							    eligibilityStatus="Eligible";
							    programResult="APTC";
							    aptcType="APTC";
							    csrType="";
							    medicaidType="";
							    chpType="";
							    
							}
						else{  eligibleAmount="0";
						       eligibilityStatus="Not eligible";
			                   aptcType="";
			                   medicaidType="";
			                   chpType="";
							   csrType="";
			                   programResult="True";
			               }
							
							// Runs after the APTC test and overrides it where the ranges overlap.
							// Example: fplPercent 280 first sets APTC, then sets programResult and
							// csrType to CSR while aptcType stays "APTC".
							if(fplPercent>=250.01 && fplPercent<300.00)
							{
								eligibleAmount=""+chpPercent;
							    eligibilityStatus="Eligible";
							    programResult="CSR";
							    csrType="CSR";
							    medicaidType="";
							    chpType="";
							    
							}
	    					
						 }
	    				 else{ 
	    					eligibleAmount="0";
	    					eligibilityStatus="Not eligible";
	                        aptcType="";
	                        csrType="";
	                        programResult="True";
	                     }
	    				
					 }
				 
				
		  }
			
		}
		else if(age>=18)
		{
			Log.i("male", "<19");
			// Gender is trimmed before the comparison; a value other than "male" or "female"
			// assigns nothing.
			if(gender.trim().equals("male"))
			{
				Log.i("male", "male");
				   if(alaskaNative.equals("no"))
				   {
					   Log.i("maleindian", "no");
				    	 ConnectHealthApi.savePreference(activity,"csr_alaska_native_status","0");
				    	 chpPercent=Double.parseDouble(calculateMonthlyChpPercent(incomeAmount,householdChpAmount));
						 // Adults who are not native have no CHP band; at most 138.00 means
						 // Medicaid, anything higher goes to the FPL test.
						 if(chpPercent<=138.00)
						 {
							 eligibleAmount=""+chpPercent;
						     eligibilityStatus="Eligible";
						     programResult="Medicaid";
						     medicaidType="Medicaid";
						     aptcType="";
							 csrType="";
							 chpType="";
						 }
						 else
								{
									 fplPercent=Double.parseDouble(calculateFplPercent(incomeAmount,householdFplAmount));
									 if(!temporarilyAwayStatus.equals("no"))
									 {
									 if(fplPercent>138.01 && fplPercent<400.00)
									 {
										 eligibleAmount=""+chpPercent;
									     eligibilityStatus="Eligible";
									     programResult="APTC";
									     aptcType="APTC";
									     csrType="";
									     medicaidType="";
									     chpType="";
									 }
									 else
									 {
										 eligibleAmount="0";
										 eligibilityStatus="Not eligible";
					                     aptcType="";
					                     csrType="";
					                     programResult="True";
									 }
								     // Applied after the APTC decision. Example: fplPercent 200
								     // gives APTC and then CSR, ending with programResult "CSR"
								     // and aptcType "APTC". fplPercent 100 is first marked not
								     // eligible and then made eligible for CSR.
								     if(fplPercent<250.00){
								    	 eligibleAmount=""+chpPercent;
									     eligibilityStatus="Eligible";
									     programResult="CSR";
									     csrType="CSR";
									     medicaidType="";
									     chpType="";
								     }
									 }
									 else
									 {
										 eligibleAmount="0";
					                     eligibilityStatus="Not eligible";
					                     aptcType="";
					                     csrType="";
					                     programResult="True";
									 }
								}
					 
				}
				else if(alaskaNative.equals("yes"))
				{
					ConnectHealthApi.savePreference(activity,"csr_alaska_native_status","1");
					Log.i("maleindian", "yes");
					 chpPercent=Double.parseDouble(calculateMonthlyChpPercent(incomeAmount,householdChpAmount));
					 // Strictly below 138.00 here, so exactly 138.00 goes to the FPL step.
					 if(chpPercent<138.00)
					 {
						 eligibleAmount=""+chpPercent;
					     eligibilityStatus="Eligible";
					     programResult="Medicaid";
					     medicaidType="Medicaid";
					     aptcType="";
						 csrType="";
						 chpType="";
					 }
				else
						{
							 fplPercent=Double.parseDouble(calculateFplPercent(incomeAmount,householdFplAmount));
							 if(!temporarilyAwayStatus.equals("no"))
							 {
							     // The order is reversed from the non-native branch: CSR is tested
							     // first and APTC second. Example: fplPercent 200 gives CSR, then
							     // APTC overwrites programResult, leaving csrType "CSR".
							     // fplPercent 100 passes CSR, then the APTC else clears csrType
							     // and marks the applicant not eligible.
							     if(fplPercent<300.00){
							    	 eligibleAmount=""+chpPercent;
								     eligibilityStatus="Eligible";
								     programResult="CSR";
								     csrType="CSR";
								     medicaidType="";
								     chpType="";
							     }
							  
							     if(fplPercent>138.01 && fplPercent<400.00)
								 {
									 eligibleAmount=""+chpPercent;
								     eligibilityStatus="Eligible";
								     programResult="APTC";
								     aptcType="APTC";
								     medicaidType="";
								     chpType="";
								 }
								 else{  
									 eligibleAmount="0";
								     eligibilityStatus="Not eligible";
					                 aptcType="";
					                 medicaidType="";
					                 chpType="";
					                 csrType="";
					                 programResult="True";
						         }
							 }
							 else
							 {
								 eligibleAmount="0";
			                     eligibilityStatus="Not eligible";
			                     aptcType="";
			                     csrType="";
			                     programResult="True";
							 }
						}
						 
						
				  }
				}
			else if(gender.trim().equals("female"))
			{
				Log.i("female", "female");
				// Only "yes" and "no" are handled; any other pregnancy value assigns nothing.
				if(pregnant.equals("yes"))
				{
					Log.i("pragent", "pragent");
					// Same bands as the under-18 native path: CHP, then Medicaid, then APTC above
					// 250.01, with CSR overriding from 250.01 up to 300.
					if(alaskaNative.equals("yes"))
						{Log.i("indian", "indian");
					     ConnectHealthApi.savePreference(activity,"csr_alaska_native_status","1");
					     chpPercent=Double.parseDouble(calculateMonthlyChpPercent(incomeAmount,householdChpAmount));
					     Log.i("parent", String.valueOf(chpPercent));
						 if(chpPercent>138.01 && chpPercent<250.00){
							eligibleAmount=""+chpPercent;
							eligibilityStatus="Eligible";
							chpType="CHP";
							aptcType="";
							csrType="";
							medicaidType="";
							programResult="CHP";
						 }
						 else if(chpPercent<=138.00)
						 {
							 eligibleAmount=""+chpPercent;
						     eligibilityStatus="Eligible";
						     programResult="Medicaid";
						     medicaidType="Medicaid";
						     aptcType="";
							 csrType="";
							 chpType="";
						 }
						else
								 {
				    	             fplPercent=Double.parseDouble(calculateFplPercent(incomeAmount,householdFplAmount));
				    				 if(!temporarilyAwayStatus.equals("no"))
									 {
				    					if(fplPercent>250.01 && fplPercent<400.00)
										{
											eligibleAmount=""+chpPercent;
										    eligibilityStatus="Eligible";
										    programResult="APTC";
										    aptcType="APTC";
										    csrType="";
										    medicaidType="";
										    chpType="";
										    
										}
									else{  eligibleAmount="0";
									       eligibilityStatus="Not eligible";
						                   aptcType="";
						                   medicaidType="";
						                   chpType="";
										   csrType="";
						                   programResult="True";
						               }
										
										if(fplPercent>=250.01 && fplPercent<300.00)
										{
											eligibleAmount=""+chpPercent;
										    eligibilityStatus="Eligible";
										    programResult="CSR";
										    csrType="CSR";
										    medicaidType="";
										    chpType="";
										    
										}
				    					
									 }
				    				 else{ 
				    					eligibleAmount="0";
				    					eligibilityStatus="Not eligible";
				                        aptcType="";
				                        csrType="";
				                        programResult="True";
				                     }
				    				
								 }
							 
							
					  }
					  
					else if(alaskaNative.equals("no"))
					{
						ConnectHealthApi.savePreference(activity,"csr_alaska_native_status","0");
						chpPercent=Double.parseDouble(calculateMonthlyChpPercent(incomeAmount,householdChpAmount));
						 
					     Log.i("parent", String.valueOf(chpPercent));
						 if(chpPercent>138.01 && chpPercent<250.00){
							eligibleAmount=""+chpPercent;
							eligibilityStatus="Eligible";
							chpType="CHP";
							aptcType="";
							csrType="";
							medicaidType="";
							programResult="CHP";
						 }
						 else if(chpPercent<=138.00)
						 {
							 eligibleAmount=""+chpPercent;
						     eligibilityStatus="Eligible";
						     programResult="Medicaid";
						     medicaidType="Medicaid";
						     aptcType="";
							 csrType="";
							 chpType="";
						 }
						 else
								{
									 fplPercent=Double.parseDouble(calculateFplPercent(incomeAmount,householdFplAmount));
									 if(!temporarilyAwayStatus.equals("no"))
									 {
									 if(fplPercent>250.01 && fplPercent<400.00)
									{
										eligibleAmount=""+chpPercent;
									    eligibilityStatus="Eligible";
									    programResult="APTC";
									    aptcType="APTC";
									    csrType="";
									    medicaidType="";
									    chpType="";
									    
									}
									else{  eligibleAmount="0";
									       eligibilityStatus="Not eligible";
						                   aptcType="";
						                   medicaidType="";
						                   chpType="";
										   csrType="";
						                   programResult="True";
						               }
									 }
									 else
									 {
										 eligibleAmount="0";
					                     eligibilityStatus="Not eligible";
					                     aptcType="";
					                     csrType="";
					                     programResult="True";
									 }
								}
										
					  }
			    }
				else if(pregnant.equals("no"))
				{
					if(alaskaNative.equals("no"))
					{
						Log.i("pragentindiannot", "pragentindiannot ");
						ConnectHealthApi.savePreference(activity,"csr_alaska_native_status","0");
						 chpPercent=Double.parseDouble(calculateMonthlyChpPercent(incomeAmount,householdChpAmount));
						 Log.i("parent", String.valueOf(chpPercent));
						 // Non-pregnant women have no CHP band; below 138.00 means Medicaid.
						 if(chpPercent<138.00)
						 {
							 eligibleAmount=""+chpPercent;
						     eligibilityStatus="Eligible";
						     programResult="Medicaid";
						     medicaidType="Medicaid";
						     aptcType="";
							 csrType="";
							 chpType="";
						 }
					else
							{
								 fplPercent=Double.parseDouble(calculateFplPercent(incomeAmount,householdFplAmount));
								 if(!temporarilyAwayStatus.equals("no"))
								 {
								 // Inclusive of 138.01 here, unlike the male branches, which need
								 // more than 138.01.
								 if(fplPercent>=138.01 && fplPercent<400.00)
								{
									eligibleAmount=""+chpPercent;
								    eligibilityStatus="Eligible";
								    programResult="APTC";
								    aptcType="APTC";
								    csrType="";
								    medicaidType="";
								    chpType="";
								}
								else{  eligibleAmount="0";
								       eligibilityStatus="Not eligible";
					                   aptcType="";
					                   medicaidType="";
					                   chpType="";
					                   csrType="";
					                   programResult="True";
					               }
								
								// Example: fplPercent 150 sets APTC, then CSR, ending with
								// programResult "CSR"; fplPercent 260 stays APTC.
								if(fplPercent<250.00){
							    	 eligibleAmount=""+chpPercent;
								     eligibilityStatus="Eligible";
								     programResult="CSR";
								     csrType="CSR";
								     medicaidType="";
								     chpType="";
							     }
								
								
							}
							 else
							 {
								 eligibleAmount="0";
			                     eligibilityStatus="Not eligible";
			                     aptcType="";
			                     csrType="";
			                     programResult="True";
							 }
								 
								 }
				    }
					
					else if(alaskaNative.equals("yes"))
					{
						Log.i("pragentindianyes", "pragentindianyes ");
						ConnectHealthApi.savePreference(activity,"csr_alaska_native_status","1");
						 chpPercent=Double.parseDouble(calculateMonthlyChpPercent(incomeAmount,householdChpAmount));
						 Log.i("parent", String.valueOf(chpPercent));
						 if(chpPercent<138.00)
						 {
							 eligibleAmount=""+chpPercent;
						     eligibilityStatus="Eligible";
						     programResult="Medicaid";
						     medicaidType="Medicaid";
						     aptcType="";
							 csrType="";
							 chpType="";
						 }
					else
							{
								 fplPercent=Double.parseDouble(calculateFplPercent(incomeAmount,householdFplAmount));
								 if(!temporarilyAwayStatus.equals("no"))
								 {
								 if(fplPercent>=138.01 && fplPercent<400.00)
								{
									eligibleAmount=""+chpPercent;
								    eligibilityStatus="Eligible";
								    programResult="APTC";
								    aptcType="APTC";
								    csrType="";
								    medicaidType="";
								    chpType="";
								}
								else{  eligibleAmount="0";
								       eligibilityStatus="Not eligible";
					                   aptcType="";
					                   medicaidType="";
					                   chpType="";
					                   csrType="";
					                   programResult="True";
					               }
								if(fplPercent<300.00){
							    	 eligibleAmount=""+chpPercent;
								     eligibilityStatus="Eligible";
								     programResult="CSR";
								     csrType="CSR";
								     medicaidType="";
								     chpType="";
							     }
								 }
								 else
								 {
									 eligibleAmount="0";
				                     eligibilityStatus="Not eligible";
				                     aptcType="";
				                     csrType="";
				                     programResult="True";
								 }
							
							
								 }
				    }
				}
					
			}
			
		}
		
		// Overrides every branch above, but only for applicants who are not incarcerated. Exactly
		// 400.00 is not caught. fplPercent is only computed on paths that reach the FPL step, and is
		// 0 on the others.
		if(fplPercent>400.00)
		  {
			eligibleAmount="0";
            eligibilityStatus="Not eligible";
            aptcType="";
            medicaidType="";
            chpType="";
            csrType="";
            programResult="True";
			  
		  } 
		
		
		
		
	
	
		}
		else if(incarceratedStatus.equals("yes"))
		{
		   // The check above 400 sits in the "no" branch only, so an incarcerated applicant gets
		   // this result directly.
		   eligibleAmount="0";
		   eligibilityStatus="Not eligible";
		   aptcType="";
		   medicaidType="";
		   chpType="";
		   csrType="";
		   programResult="True";
		}
	}
		else
		{
			// Reached when none of the four status conditions at the top holds.
			eligibleAmount="0";
			eligibilityStatus="Not eligible";
            aptcType="";
            medicaidType="";
            chpType="";
            csrType="";
            programResult="True";
				
	    }
		}
		catch(Exception e)
		{
			
		}
	}
		
	
	@Override
	protected void onResume() {
		// Runs on every return to the screen, so the registration and listener setup below repeat
		// each time.
		super.onResume();
		
		
		try
		{
			// The key appends the number stored under the "i" preference; a non-numeric value
			// throws, and the catch skips registration.
			ConnectHealthApi.incomeActivities.put("incomedetail"+Integer.parseInt(ConnectHealthApi.getPreference(activity,"i")),activity);
			// The map is added to the list only while the list is empty.
			if(ConnectHealthApi.incomeActivityMaps.size()==0){
						ConnectHealthApi.incomeActivityMaps.add(ConnectHealthApi.incomeActivities);
						Log.i("ApiServices",ConnectHealthApi.incomeActivityMaps.toString());}
			else if(ConnectHealthApi.incomeActivityMaps.size()>1)
	    	{
	    		Collections.replaceAll(ConnectHealthApi.incomeActivityMaps, ConnectHealthApi.incomeActivityMaps.get(Integer.parseInt(ConnectHealthApi.getPreference(activity,"i"))), ConnectHealthApi.incomeActivityMaps.get(Integer.parseInt(ConnectHealthApi.getPreference(activity,"i"))));
	    	}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	
		try{ 
			
			// Any flag value other than 1 is set to 0.
			if(DetailofeligibiltyActivity.exitFlag!=1)
				DetailofeligibiltyActivity.exitFlag = 0;
			
			}catch(Exception e){e.printStackTrace();Log.i("income", "income");}
		
		try{
		 // Shares a try with the next line, so if this call throws, this screen's continue button
		 // gets no listener.
		 ContectFnActivity.continueButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.contnue));
		
		 continueButton.setOnClickListener(new ForwardClickListener(this));
		}
		catch(Exception e){}
	}
	
	/**
	 * Left empty, so the hardware back key does nothing here; only backButton leaves the screen.
	 */
	@Override
	public void onBackPressed() {

	    }
	
	 @Override
	    public boolean onTouchEvent(MotionEvent event) 
	    {
	        // Touches not consumed by a child view, such as taps on empty space, dismiss the soft
	        // keyboard.
	        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        View focus = getCurrentFocus();
	        // getCurrentFocus returns null when no view has focus, and there is then no window
	        // token to hide the keyboard for.
	        if (focus != null) {
	            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	        }
	        // Returning true consumes every touch that reaches the activity.
	        return true;
	    }
	
}
