/*
 * Handles the continue tap on the income screen: it checks the income, zip code and county in a
 * fixed order and shows a toast for the first problem found. With valid input it saves those
 * values to preferences and to ConnectHealthApi's shared map and JSON, computes the household CHP
 * and FPL percentages, then walks each household member. Each member's answers are read from two
 * JSON arrays stored as preferences and copied into a person map and the shared JSON. A result map
 * is built after determineEligibility runs, both maps go to static lists on IncomeDetailsActivity,
 * and the eligibility detail screen opens.
 */
package com.evrenia;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds the activity whose inputs, fields and helper methods every step below reads and writes.
 */
final class ForwardClickListener implements View.OnClickListener {
	final IncomeDetailsActivity activity;
	/**
	 * Constructs this object with the given objects.
	 *
	 * @param activity income details activity
	 */
	ForwardClickListener(IncomeDetailsActivity activity ) {
		this.activity = activity;
	}


	/**
	 * An exception outside the inner try, such as one from a JSON put at the county step, is
	 * caught by the outer catch and ends the tap with nothing further shown.
	 */
	@Override
	public final void onClick(View v) {

		try{	
		// Button backgrounds change before validation, so they switch even when a toast rejects
		// the input.
		IncomeDetailsActivity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.back));
		IncomeDetailsActivity.continueButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.continueclick));
		// Checks run in order and the first match wins; e.g. an empty income shows only the income
		// toast even if the zip is empty too.
		if(activity.incomeInput.getText().toString().equals("")){

			Toast.makeText(activity.activity, "Please enter your income", Toast.LENGTH_SHORT).show();
		}
		else if(activity.zipCodeInput.getText().toString().equals("")){


			Toast.makeText(activity.activity, "Please enter zipcode", Toast.LENGTH_SHORT).show();
		}
		else if(activity.countyName.equals("Please select county.")){

			Toast.makeText(activity.activity, "Please select a category under county", Toast.LENGTH_SHORT).show();

		}
		else if(activity.countyName.equals("")){

			Toast.makeText(activity.activity,"Please enter a zipcode", Toast.LENGTH_SHORT).show();
		}
		else if (activity.countyName.startsWith("Please select")) {


			// Catches any other prompt entry starting with "Please select" besides the exact one
			// tested above.
			Toast.makeText(activity.activity, "Please select a category under county", Toast.LENGTH_SHORT).show();


		}
		else if(activity.zipCodeInput.getText().toString().length() > 4){
			
			// Reached only with a zip of five or more characters; e.g. "1234" falls through to the
			// five-digit toast instead.
			IncomeDetailsActivity.savedIncome = activity.incomeInput.getText().toString();
			
			// The soft keyboard is hidden only when some view has focus, because its window token
			// is needed.
			InputMethodManager imm = (InputMethodManager) activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			View focus = activity.getCurrentFocus();
			if (focus != null) {
				imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			// County, zip and income are saved under fixed preference keys before any calculation,
			// so they persist even if a later step throws.
			ConnectHealthApi.savePreference(activity.activity,"county_name",activity.countyName);
			ConnectHealthApi.savePreference(activity.activity, "zip_code",activity.zipCodeInput.getText().toString());

			ConnectHealthApi.incomeMap.put("income",
					IncomeDetailsActivity.savedIncome);
			
			
			ConnectHealthApi.savePreference(activity.activity,"income", IncomeDetailsActivity.savedIncome);
			ConnectHealthApi.incomeMap.put("county_name",
					activity.countyName);

			ConnectHealthApi.incomePersonsJson.put("county_name",
					activity.countyName);

			ConnectHealthApi.incomePlanJson.put("county_name",
					activity.countyName);

			try{

				Log.i("i",String.valueOf(activity.personIndex));
				Log.i("j",String.valueOf(activity.processedCount));

				// On the first pass the shared incomeMap itself is added, not a copy, so later
				// changes to it show in incomeMaps too.
				if (ConnectHealthApi.incomeMaps.size() ==0){

					ConnectHealthApi.incomeMaps.add(ConnectHealthApi.incomeMap);

					Log.i("ApiServices", ConnectHealthApi.contactActivityMaps.toString());

				}
				else if(ConnectHealthApi.incomeMaps.size() > 1){
					Collections.replaceAll(ConnectHealthApi.incomeMaps, ConnectHealthApi.incomeMaps.get(Integer.parseInt(ConnectHealthApi.getPreference(activity.activity, "i"))), ConnectHealthApi.incomeMaps.get(Integer.parseInt(ConnectHealthApi.getPreference(activity.activity, "i"))));

				}



				Log.i("ApiServices.map5.size()", String.valueOf(ConnectHealthApi.incomeMap.size()));

				// The loop runs once per entry in incomeMap; totalIncome is the entered income. A
				// non-integer income such as "500.50" throws.
				ConnectHealthApi.totalIncome = 0;

				for(activity.personIndex = 1; activity.personIndex <= ConnectHealthApi.incomeMap.size();
						activity.personIndex++){
					
					
					
					
					 IncomeDetailsActivity.savedIncome = ConnectHealthApi.incomeMap.get("income");

					 String income = IncomeDetailsActivity.savedIncome;

					ConnectHealthApi.totalIncome = Integer.parseInt(income);


					 IncomeDetailsActivity.incomeAmount = income;

					
				}

				// Each helper returns a string parsed with Double.parseDouble; a non-numeric
				// result throws and jumps to the inner catch, skipping every member.
				activity.householdChpPercent = Double.parseDouble(activity
						.calculateMonthlyChpPercent(IncomeDetailsActivity.incomeAmount,
								IncomeDetailsActivity.householdChpAmount));
				Log.i("chp", String.valueOf(activity.householdChpPercent));

				activity.householdFplPercent = Double.parseDouble(activity
						.calculateFplPercent(IncomeDetailsActivity.incomeAmount,
								IncomeDetailsActivity.householdFplAmount));
				Log.i("aptc", String.valueOf(activity.householdFplPercent));

				// The "total" preference gives the number of household members; a non-integer
				// value throws the same way.
				activity.totalText = ConnectHealthApi.getPreference(activity.activity, "total");

				activity.personCount = Integer
						.parseInt(activity.totalText);

				Log.i("length.................................",
						String.valueOf(activity.personCount));

				// Both preferences hold JSON arrays; only the first object of each is read, and
				// its answers are keyed by field name plus a 1-based member index, e.g. "age2" for
				// the second member.
				String primaryForward = ConnectHealthApi.getPreference(activity.activity, "primary_forward_hendle");
				String contectForward = ConnectHealthApi.getPreference(activity.activity,
						"Contect_fn_forward_hendle");
				JSONTokener primaryTokener = new JSONTokener(primaryForward);
				JSONTokener contectTokener = new JSONTokener(contectForward);
				JSONArray primaryArray = new JSONArray(primaryTokener);
				JSONArray contectArray = new JSONArray(contectTokener);
				Log.i("jsonarray", String.valueOf(primaryArray.length()));
				JSONObject primaryAnswers = primaryArray.getJSONObject(0);
				Log.i("jsonarray", String.valueOf(primaryArray.length()));
				JSONObject contectAnswers = contectArray.getJSONObject(0);
				Log.i("jsonarray", String.valueOf(contectArray.length()));


				// personIndex is an activity field, reset here after the loop above; each pass
				// builds one person map and one result map, so three members add three entries to
				// each list.
				for (activity.personIndex = 1; activity.personIndex <= activity.personCount; activity.personIndex++) {
					HashMap<String, String> personMap = new HashMap<String, String>();

					// getString throws when a key such as "permentcitizenship3" is absent, ending
					// the loop in the inner catch; members already added stay in the lists.
					IncomeDetailsActivity.permanentStatus = primaryAnswers.getString("permentcitizenship" +
							activity.personIndex);

					personMap.put("permentcitizenship", IncomeDetailsActivity.permanentStatus);
					IncomeDetailsActivity.temporaryStatus =  primaryAnswers.getString("temparary" +
							activity.personIndex);
					personMap.put("temparary", IncomeDetailsActivity.temporaryStatus);

					IncomeDetailsActivity.stateResidentStatus = primaryAnswers.getString("stateresident" + 
							activity.personIndex);
					IncomeDetailsActivity.temporarilyAwayStatus =  primaryAnswers.getString("temporarily" + 
							activity.personIndex);
					personMap.put("temporarily", IncomeDetailsActivity.temporarilyAwayStatus);

					personMap.put("stateresident", IncomeDetailsActivity.stateResidentStatus);

					IncomeDetailsActivity.citizenshipStatus = primaryAnswers.getString("naturalized" +
							activity.personIndex);
					personMap.put("naturalized", IncomeDetailsActivity.citizenshipStatus);
					IncomeDetailsActivity.incarceratedStatus = contectAnswers.getString("incareration" +
							activity.personIndex);
					personMap.put("incareration", IncomeDetailsActivity.incarceratedStatus);
					 IncomeDetailsActivity.applicantName =  contectAnswers.getString("fname" +
							activity.personIndex);
					Log.i("name", IncomeDetailsActivity.applicantName);

					Log.i("i",String.valueOf(activity.personIndex));
					Log.i("j",String.valueOf(activity.processedCount));

					personMap.put("name", IncomeDetailsActivity.applicantName);

 					IncomeDetailsActivity.gender = primaryAnswers.getString("gender" + activity.personIndex);
					Log.i("gender--------------", IncomeDetailsActivity.gender);

					personMap.put("gender", IncomeDetailsActivity.gender);

					// The age is parsed as an integer for the static field, while the raw string
					// is what goes into the maps and JSON.
					IncomeDetailsActivity.age = Integer.parseInt(primaryAnswers.getString("age" + activity.personIndex));

					Log.i("age......................................",
							String.valueOf(IncomeDetailsActivity.age));

					personMap.put("age", primaryAnswers.getString("age" + activity.personIndex));
					ConnectHealthApi.incomePersonsJson.put("age" + activity.personIndex, primaryAnswers.getString("age"
							+ activity.personIndex));
					ConnectHealthApi.incomePlanJson.put("age" + activity.personIndex, primaryAnswers.getString("age"
							+ activity.personIndex));
					ConnectHealthApi.incomePlanJson.put("age" + activity.personIndex, primaryAnswers.getString("age"
							+ activity.personIndex));
					ConnectHealthApi.incomePlanJson.put("tabboc" + activity.personIndex, contectAnswers.getString("Tabbco_user" 
							+ activity.personIndex));

					IncomeDetailsActivity.mecStatus = contectAnswers.getString("Mec_question" + activity.personIndex);
					contectAnswers.getString("Mec_question" + activity.personIndex);
					personMap.put("Mec_question", IncomeDetailsActivity.mecStatus);
					ConnectHealthApi.incomePersonsJson.put("question" + activity.personIndex,
							contectAnswers.getString("Mec_question" + activity.personIndex));
					IncomeDetailsActivity.monthlyPremium = contectAnswers.getString("monthly_premium" + activity.personIndex);
					ConnectHealthApi.incomePersonsJson.put("monthly_premium" + activity.personIndex,
							contectAnswers.getString("monthly_premium" + activity.personIndex));

					// These counts are overwritten on each pass and end equal to the last member's
					// index.
					ConnectHealthApi.incomePersonsJson.put("total_person",
							activity.personIndex + "");
					ConnectHealthApi.incomePlanJson.put("num_person", activity.personIndex
							+ "");

					IncomeDetailsActivity.pregnant = primaryAnswers.getString("member" + activity.personIndex);
					personMap.put("pragent", IncomeDetailsActivity.pregnant);

					IncomeDetailsActivity.alaskaNative = contectAnswers.getString("Alaska" + activity.personIndex);
					personMap.put("alaskanative", IncomeDetailsActivity.alaskaNative);

				

				// Called once per member; the static fields copied into resultMap just below are
				// read straight after it.
				activity.determineEligibility();

				HashMap<String, String> resultMap = new HashMap<String, String>();
				resultMap.put("percentage",IncomeDetailsActivity.eligibleAmount);
				
							
				resultMap.put("eligiblty", IncomeDetailsActivity.eligibilityStatus);

				resultMap.put("key", IncomeDetailsActivity.programResult);

				resultMap.put("aptc1",IncomeDetailsActivity.aptcType);
				// Unlike the fixed keys around it, this key carries the index, e.g.
				// "monthly_premium2" for the second member.
				resultMap.put("monthly_premium" + activity.personIndex, IncomeDetailsActivity.monthlyPremium);
				resultMap.put("csr1",IncomeDetailsActivity.csrType);
				resultMap.put("chp1",IncomeDetailsActivity.chpType);
				resultMap.put("midit",IncomeDetailsActivity.medicaidType);
				// Output has a leading space, e.g. 12.5 becomes " 12.50", with a decimal point in
				// every locale.
				Formatter fplFormatter = new Formatter(Locale.US);
				// String concatenation calls the Formatter's toString, which returns the text
				// formatted so far.
				resultMap.put("aptc", "" + fplFormatter.format(" %.2f", activity.householdFplPercent));
				Formatter chpFormatter = new Formatter(Locale.US);
				resultMap.put("chp", "" + chpFormatter.format(" %.2f", activity.householdChpPercent));

				// Any chpType other than "CHP" is stored as "APTC" under the member's indexed key.
				if(IncomeDetailsActivity.chpType.equals("CHP")){
					ConnectHealthApi.incomePersonsJson.put("sanjai" + activity.personIndex,
							IncomeDetailsActivity.chpType);
				}else
				{
					ConnectHealthApi.incomePersonsJson.put("sanjai" + activity.personIndex,
							"APTC");
				}


				try{

				

					// incomePersonsJson is re-saved every pass, so the last pass stores all persons' keys.
					JSONArray json = new JSONArray();
					json.put(0, ConnectHealthApi.incomePersonsJson);
					
					ConnectHealthApi.savePreference(activity.activity, "income_hendle", json.toString());
					
					Log.i("income_hendle", json.toString());
				}
				catch(JSONException e){
					e.printStackTrace();
				}


				// Nothing in this handler clears resultList or personList, so entries from earlier
				// taps remain.
				IncomeDetailsActivity.resultList.add(resultMap);
				Log.i("for","f0r");
				Log.i("incomeratio12,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,", IncomeDetailsActivity.resultList.toString());

				IncomeDetailsActivity.personList.add(personMap);

				Log.i("incomeratio----------------------", IncomeDetailsActivity.personList.toString());


				// Counts members fully processed; this handler never resets it.
				activity.processedCount++;
				}
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
			
			// Reached whether the inner try finished or stopped at an exception, so the detail
			// screen opens with whatever members were added.
			Intent detailIntent = new Intent(activity, DetailofeligibiltyActivity.class);
			activity.startActivity(detailIntent);


			IncomeDetailsActivity.detailCount = 1;
			Log.i("else","else");

		}
		else{

			// Zip codes of one to four characters end here; empty ones were caught earlier.
			Toast.makeText(activity.activity, "Please enter five digit zipcode", Toast.LENGTH_SHORT).show();
		}
		}
		catch (Exception e) {
		}

	
	
	
	}
		}
