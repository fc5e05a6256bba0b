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
 * Validates income, zip and county, then stores the inputs, builds per-person data from two saved
 * JSON arrays and opens the eligibility detail screen.
 */
final class ForwardClickListener implements View.OnClickListener {
	final IncomeDetailsActivity activity;
	/**
	 * Constructs this object with the given objects.
	 *
	 * @param localDetailsActivity income details activity
	 */
	ForwardClickListener(IncomeDetailsActivity localDetailsActivity ) {
		this.activity = localDetailsActivity;
	}


	@Override
	public final void onClick(View v) {

		// Any exception reaching this catch is dropped silently, with no toast and no navigation.
		try{	
		IncomeDetailsActivity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.back));
		IncomeDetailsActivity.continueButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.continueclick));
		// Checks run in this order and only the first failure shows a toast. "Please select
		// county." is matched exactly before the empty and "Please select" prefix checks.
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


			Toast.makeText(activity.activity, "Please select a category under county", Toast.LENGTH_SHORT).show();


		}
		else if(activity.zipCodeInput.getText().toString().length() > 4){
			
			// Reached only when the zip has at least five characters; shorter zips get the final
			// toast.
			IncomeDetailsActivity.savedIncome = activity.incomeInput.getText().toString();
			
			InputMethodManager imm = (InputMethodManager) activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			View focus = activity.getCurrentFocus();
			if (focus != null) {
				imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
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
				Log.i("j",String.valueOf(activity.groupIndex));

				// With an empty list the map is added; with exactly one entry nothing changes.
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

					 String person = IncomeDetailsActivity.savedIncome;

					 int people = ConnectHealthApi.incomeMap.size();

					ConnectHealthApi.totalIncome = Integer.parseInt(person);


					 IncomeDetailsActivity.incomeAmount = person;

					
				}

				// incomeAmount holds the entered income, set by the last loop pass.
				activity.highRatio = Double.parseDouble(activity
						.calculateMonthlyChpPercent(IncomeDetailsActivity.incomeAmount,
								IncomeDetailsActivity.householdChpAmount));
				Log.i("chp", String.valueOf(activity.highRatio));

				activity.lowRatio = Double.parseDouble(activity
						.calculateFplPercent(IncomeDetailsActivity.incomeAmount,
								IncomeDetailsActivity.householdFplAmount));
				Log.i("aptc", String.valueOf(activity.lowRatio));

				activity.totalText = ConnectHealthApi.getPreference(activity.activity, "total");

				// The "total" preference must be an integer string; it sets how many persons are
				// read below.
				activity.loopIndex = Integer
						.parseInt(activity.totalText);

				Log.i("length.................................",
						String.valueOf(activity.loopIndex));

				// Both preferences must hold JSON arrays whose first object has keys numbered per
				// person. A missing key throws to the inner catch, which stops the loop early;
				// navigation still follows.
				String primaryForward = ConnectHealthApi.getPreference(activity.activity, "primary_forward_hendle");
				String contectForward = ConnectHealthApi.getPreference(activity.activity,
						"Contect_fn_forward_hendle");
				JSONTokener tokenerPrimary = new JSONTokener(primaryForward);
				JSONTokener tokenerSedondry = new JSONTokener(contectForward);
				JSONArray jsonArrayGender = new JSONArray(tokenerPrimary);
				JSONArray jsonArrayTabacco = new JSONArray(tokenerSedondry);
				Log.i("jsonarray", String.valueOf(jsonArrayGender.length()));
				JSONObject jsonGender = jsonArrayGender.getJSONObject(0);
				Log.i("jsonarray", String.valueOf(jsonArrayGender.length()));
				JSONObject jsonTabacco = jsonArrayTabacco.getJSONObject(0);
				Log.i("jsonarray", String.valueOf(jsonArrayTabacco.length()));


				// Persons are numbered from 1 to total inclusive.
				for (activity.personIndex = 1; activity.personIndex <= activity.loopIndex; activity.personIndex++) {
					HashMap<String, String> faqMap = new HashMap<String, String>();

					IncomeDetailsActivity.permanentStatus = jsonGender.getString("permentcitizenship" +
							activity.personIndex);

					faqMap.put("permentcitizenship", IncomeDetailsActivity.permanentStatus);
					IncomeDetailsActivity.temporaryStatus =  jsonGender.getString("temparary" +
							activity.personIndex);
					faqMap.put("temparary", IncomeDetailsActivity.temporaryStatus);

					IncomeDetailsActivity.extraText = jsonGender.getString("stateresident" + 
							activity.personIndex);
					IncomeDetailsActivity.aptcOption =  jsonGender.getString("temporarily" + 
							activity.personIndex);
					faqMap.put("temporarily", IncomeDetailsActivity.aptcOption);

					faqMap.put("stateresident", IncomeDetailsActivity.extraText);

					IncomeDetailsActivity.citizenshipStatus = jsonGender.getString("naturalized" +
							activity.personIndex);
					faqMap.put("naturalized", IncomeDetailsActivity.citizenshipStatus);
					IncomeDetailsActivity.incarceratedStatus = jsonTabacco.getString("incareration" +
							activity.personIndex);
					faqMap.put("incareration", IncomeDetailsActivity.incarceratedStatus);
					 IncomeDetailsActivity.programNote =  jsonTabacco.getString("fname" +
							activity.personIndex);
					Log.i("name", IncomeDetailsActivity.programNote);

					Log.i("i",String.valueOf(activity.personIndex));
					Log.i("j",String.valueOf(activity.groupIndex));

					faqMap.put("name", IncomeDetailsActivity.programNote);

 					IncomeDetailsActivity.gender = jsonGender.getString("gender" + activity.personIndex);
					Log.i("gender--------------", IncomeDetailsActivity.gender);

					faqMap.put("gender", IncomeDetailsActivity.gender);

					// A non-numeric age string throws here.
					IncomeDetailsActivity.age = Integer.parseInt(jsonGender.getString("age" + activity.personIndex));

					Log.i("age......................................",
							String.valueOf(IncomeDetailsActivity.age));

					faqMap.put("age", jsonGender.getString("age" + activity.personIndex));
					ConnectHealthApi.incomePersonsJson.put("age" + activity.personIndex, jsonGender.getString("age"
							+ activity.personIndex));
					ConnectHealthApi.incomePlanJson.put("age" + activity.personIndex, jsonGender.getString("age"
							+ activity.personIndex));
					ConnectHealthApi.incomePlanJson.put("age" + activity.personIndex, jsonGender.getString("age"
							+ activity.personIndex));
					ConnectHealthApi.incomePlanJson.put("tabboc" + activity.personIndex, jsonTabacco.getString("Tabbco_user" 
							+ activity.personIndex));

					IncomeDetailsActivity.stateCode = jsonTabacco.getString("Mec_question" + activity.personIndex);
					jsonTabacco.getString("Mec_question" + activity.personIndex);
					faqMap.put("Mec_question", IncomeDetailsActivity.stateCode);
					ConnectHealthApi.incomePersonsJson.put("question" + activity.personIndex,
							jsonTabacco.getString("Mec_question" + activity.personIndex));
					IncomeDetailsActivity.zeroValue = jsonTabacco.getString("monthly_premium" + activity.personIndex);
					ConnectHealthApi.incomePersonsJson.put("monthly_premium" + activity.personIndex,
							jsonTabacco.getString("monthly_premium" + activity.personIndex));

					// Overwritten on each pass, so these end up equal to total.
					ConnectHealthApi.incomePersonsJson.put("total_person",
							activity.personIndex + "");
					ConnectHealthApi.incomePlanJson.put("num_person", activity.personIndex
							+ "");

					IncomeDetailsActivity.pregnant = jsonGender.getString("member" + activity.personIndex);
					faqMap.put("pragent", IncomeDetailsActivity.pregnant);

					IncomeDetailsActivity.alaskaNative = jsonTabacco.getString("Alaska" + activity.personIndex);
					faqMap.put("alaskanative", IncomeDetailsActivity.alaskaNative);

				

				// Runs per person, after that person's fields have been loaded into the
				// IncomeDetailsActivity statics.
				activity.determineEligibility();

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("percentage",IncomeDetailsActivity.eligibleAmount);
				
							
				map.put("eligiblty", IncomeDetailsActivity.eligibilityStatus);

				map.put("key", IncomeDetailsActivity.programResult);

				map.put("aptc1",IncomeDetailsActivity.aptcType);
				map.put("monthly_premium" + activity.personIndex, IncomeDetailsActivity.zeroValue);
				map.put("csr1",IncomeDetailsActivity.csrType);
				map.put("chp1",IncomeDetailsActivity.chpType);
				map.put("midit",IncomeDetailsActivity.medicaidType);
				// Output has a leading space, e.g. 12.5 becomes " 12.50", with a decimal point in
				// every locale.
				Formatter f = new Formatter(Locale.US);
				map.put("aptc", "" + f.format(" %.2f", activity.lowRatio));
				Formatter f1 = new Formatter(Locale.US);
				map.put("chp", "" + f1.format(" %.2f", activity.highRatio));

				// The "sanjai" key records "CHP" only when chpType is exactly "CHP"; otherwise it
				// records "APTC".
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


				// One entry per person is appended to the static lists. They are not cleared here,
				// so repeated taps append again.
				IncomeDetailsActivity.memberList.add(map);
				Log.i("for","f0r");
				Log.i("incomeratio12,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,", IncomeDetailsActivity.memberList.toString());

				IncomeDetailsActivity.personList.add(faqMap);

				Log.i("incomeratio----------------------", IncomeDetailsActivity.personList.toString());


				// Counts processed persons across taps; it is not reset here.
				activity.groupIndex++;
				}
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
			
			// Also reached after failures in the inner try, with whatever data was built before
			// the failure.
			Intent zipCode = new Intent(activity, DetailofeligibiltyActivity.class);
			activity.startActivity(zipCode);


			IncomeDetailsActivity.detailCount = 1;
			Log.i("else","else");

		}
		else{

			Toast.makeText(activity.activity, "Please enter five digit zipcode", Toast.LENGTH_SHORT).show();
		}
		}
		catch (Exception e) {
		}

	
	
	
	}
		}
