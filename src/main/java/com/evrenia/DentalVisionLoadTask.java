/*
 * Loads dental and vision benefits for the DentalVision_two screen in three steps of an AsyncTask.
 * First, onPreExecute shows a blocking dialog, sorts Plan_Detail.dentalTabs into screen order and
 * writes them into the activity's dentalJsonData. Next, the worker thread sends that JSON with
 * saved plan preferences and keeps the reply text in response. Last, onPostExecute closes the
 * dialog and, if the reply is usable, copies rows from ConnectHealthApi.dentalItems into the
 * screen's text views. The tab list, the JSON object and the item list are shared static or
 * activity state, so the steps depend on running in this order.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Background task that requests dental and vision benefits for DentalVision_two and fills its
 * grid of text views from ConnectHealthApi.dentalItems, with item i matched to the i-th entry of
 * Plan_Detail.dentalTabs.
 */
final class DentalVisionLoadTask extends AsyncTask {
	
	/**
	 * The screen whose views, dialog, api object and dentalJsonData the task fills.
	 * activity.activity is the context used for preferences, toasts and the dialog.
	 */
	final DentalVision_two activity;
	/** The tabs in the order of the screen's blocks, top to bottom. */
	static final List<String> BLOCKS = Arrays.asList("Routine Eye Exam for Children", "Dental Check-Up for Children",
			"Basic Dental Care – Child", "Routine Eye Exam (Adult)");
	/**
	 * Carries the server reply from the background thread to onPostExecute. The value returned by
	 * doInBackground is always null, so this field is the only channel for the result.
	 */
	String response;

	/**
	 * Keeps the screen for the whole task. Its views, dialog and JSON object are read and written
	 * from both threads.
	 */
	DentalVisionLoadTask(DentalVision_two activity) {

		// The reference is held in a final field, so every later step writes to this one screen
		// instance.
		this.activity = activity;
		// Starts empty so that when no request is made (no network, or an exception before
		// assignment) onPostExecute sees "" and reports the server as unreachable.
		response = "";
	}

	/**
	 * Runs on the worker thread. It stores the reply in response and returns null in every case.
	 */
	private String requestBenefits() {

		// The try also covers the preference reads, so a failure there leaves response at "" too.
		try {
			// With no network, response stays "", so the user sees the network toast and then,
			// from onPostExecute, the unreachable toast.
			if (activity.api.isNetworkAvailable(activity.activity)) {
				// Sends the saved plan id, the JSON built in onPreExecute, and two saved
				// preference values. All three preferences are read fresh for each run.
				response = activity.api.getDentalBenefits(
						ConnectHealthApi.getPreference(activity.activity, "plan_id"), 
						activity.dentalJsonData,
						ConnectHealthApi.getPreference(activity.activity, "csr_percentage_value"),
						ConnectHealthApi.getPreference(activity.activity, "csr_alaska_native_status"));
				Log.i("wwg resp",response);
			} else {

				// A Toast has to be shown from the UI thread and this method runs on the worker
				// thread, so it is posted with runOnUiThread.
				activity.activity.runOnUiThread(() -> Toast.makeText(activity.activity, "network not available",
						Toast.LENGTH_SHORT).show());
			}
		} catch (Exception e) {
			// The dialog is closed here as well, because on this path onPostExecute is the only
			// other place that closes it.
			e.printStackTrace();
			activity.progressDialog.dismiss();
			
		}
		// onPostExecute ignores its argument and reads the response field instead.
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {

		// The params passed to execute are not used.
		return requestBenefits();

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A new dialog replaces the activity's field on each run. onPostExecute and requestBenefits
		// close whichever dialog that field holds at that time.
		activity.progressDialog = new ProgressDialog(activity.activity);
		activity.progressDialog.setMessage("Please Wait...");
		activity.progressDialog.show();
		// Not cancelable, so the back key cannot dismiss the dialog while the request is running.
		activity.progressDialog.setCancelable(false);
		// Must run before doInBackground, because getDentalBenefits sends dentalJsonData. The tabs
		// are first put in the order of the screen's blocks, as the items come back in request
		// order. Each tab becomes "type1".."typeN" and "no" holds the count as a string. For
		// example, tabs [A, B] give type1=A, type2=B, no="2".
		Collections.sort(Plan_Detail.dentalTabs, (a, b) -> BLOCKS.indexOf(a) - BLOCKS.indexOf(b));
		try
		{
			// An empty tab list still sends one type, so the request names at least one benefit
			// whenever no exception occurs.
			if(Plan_Detail.dentalTabs.size()>0){
				for(int i=0;i< Plan_Detail.dentalTabs.size();i++){
					// Keys start at type1, so tab i goes under type(i+1). With three sorted tabs
					// the JSON holds type1, type2, type3 and then no as "3".
					activity.dentalJsonData.put("type"+(i+1), Plan_Detail.dentalTabs.get(i));
				}
				activity.dentalJsonData.put("no", ""+Plan_Detail.dentalTabs.size());
			}else{
				// Plan_Detail.dentalTabs itself stays empty; only the JSON gets this default.
				activity.dentalJsonData.put("type1", "Routine Eye Exam for Children");
				activity.dentalJsonData.put("no", "1");
			}
		}
		catch(JSONException e)
		{
			// A JSON failure is only logged. The request then goes out with whatever keys were put
			// before it.
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the UI thread after doInBackground. The argument is the null from requestBenefits
	 * and is ignored; the decision uses the response field and the rows use the static dentalItems
	 * list.
	 */
	@Override
	protected void onPostExecute(Object result) {

		// Dismissed before any branch so the dialog closes on both the failure and success paths,
		// and even if the filling below throws.
		activity.progressDialog.dismiss();

		// All four values count as failure: null, the empty start value, and the two sentinel
		// strings. Any other text, including an error body, goes on to the table filling below.
		if (response == null || response.equals("") || response.equals("NO SERVER")
				|| response.equals("null")) {

			// Shown directly because this runs on the UI thread. No row is touched, so the table
			// keeps the text it already had.
			Toast.makeText(activity.activity, "unable to reach server",
					Toast.LENGTH_SHORT).show();

		} else {
			
			try {
				// Read after the sort in onPreExecute, so the tabs are in BLOCKS order when the
				// cases below compare them.
				int size = Plan_Detail.dentalTabs.size();
				Log.i("size", String.valueOf(size));
				// Cases 1, 2 and 3 return, so the common block after the switch runs only for four
				// tabs or for any other count. For four tabs this rewrites rows 1 to 4 with item 0
				// after the case has set them.
				switch (size) {
				
				// Tab names are matched with equals, so spelling and the dash in Basic Dental Care
				// – Child must match the strings in Plan_Detail.dentalTabs exactly.
				case 1:
					// One tab: its item is always dentalItems 0 and goes into block 1 under that
					// tab's own heading. A tab name not listed here leaves the table unchanged.
					if(Plan_Detail.dentalTabs.get(0).equals("Routine Eye Exam for Children")){
						// Row 1 is the heading, row 2 the copay row (name1, in-network tier 1,
						// out-of-network), row 3 the coinsurance row (name2, same columns) and row
						// 4 the limit row (name3, Limit_Quantity).
						activity.dentalRow1Col1Text.setText("Routine Eye Exam for Children");
						activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
						activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
						activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
						activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
						activity.dentalRow4Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name3"));
						activity.dentalRow4Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("Limit_Quantity"));
					}else if(Plan_Detail.dentalTabs.get(0).equals("Routine Eye Exam (Adult)")){
						activity.dentalRow1Col1Text.setText("Routine Eye Exam (Adult)");
						activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
						activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
						
						activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
						activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
					}else if(Plan_Detail.dentalTabs.get(0).equals("Basic Dental Care – Child")){
						activity.dentalRow1Col1Text.setText("Basic Dental Care – Child");
						activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
						activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
						activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
						activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
						activity.dentalRow4Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name3"));
						activity.dentalRow4Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("Limit_Quantity"));
						}
					
					else if(Plan_Detail.dentalTabs.get(0).equals("Dental Check-Up for Children")){
						activity.dentalRow1Col1Text.setText("Dental Check-Up for Children");
						activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
						activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
						activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
						activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
						activity.dentalRow4Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name3"));
						activity.dentalRow4Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("Limit_Quantity"));
					}
					// Returning skips the common block after the switch, which would rewrite block
					// 1 under the children's eye exam heading.
					return;
				
				case 2:
					// Either order of the two tabs matches. The headings are written in a fixed
					// order, and dentalItems 0 and 1, asked for in that order, fill the first and
					// second blocks.
					if((Plan_Detail.dentalTabs.get(0).equals("Routine Eye Exam for Children") && Plan_Detail.dentalTabs.get(1).equals("Routine Eye Exam (Adult)") ||
						(Plan_Detail.dentalTabs.get(1).equals("Routine Eye Exam for Children") && Plan_Detail.dentalTabs.get(0).equals("Routine Eye Exam (Adult)")))){
						// In every pair the children's eye exam is block 1 and item 0. The adult
						// exam goes to block 2 here, not to block 4 as it does with four tabs.
						activity.dentalRow1Col1Text.setText("Routine Eye Exam for Children");
						activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
						activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
						activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
						activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
						activity.dentalRow4Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name3"));
						activity.dentalRow4Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("Limit_Quantity"));
						
						// The adult exam has no limit row, so row 11 is not written for this pair.
						activity.dentalRow5Col1Text.setText("Routine Eye Exam (Adult)");
						activity.dentalRow6Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name1"));
						activity.dentalRow6Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow6Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_OUT_NET"));
						
						activity.dentalRow7Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name2"));
						activity.dentalRow7Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow7Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_OUT_NET"));
					}else if((Plan_Detail.dentalTabs.get(0).equals("Routine Eye Exam for Children") && Plan_Detail.dentalTabs.get(1).equals("Dental Check-Up for Children") ||
						(Plan_Detail.dentalTabs.get(1).equals("Routine Eye Exam for Children") && Plan_Detail.dentalTabs.get(0).equals("Dental Check-Up for Children")))){
						// Blocks 1 and 2 are filled the same way as for the first two tabs of case
						// 3.
						activity.dentalRow1Col1Text.setText("Routine Eye Exam for Children");
						activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
						activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
						activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
						activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
						activity.dentalRow4Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name3"));
						activity.dentalRow4Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("Limit_Quantity"));
						activity.dentalRow5Col1Text.setText("Dental Check-Up for Children");
						activity.dentalRow6Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name1"));
						activity.dentalRow6Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow6Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_OUT_NET"));
						activity.dentalRow7Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name2"));
						activity.dentalRow7Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow7Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_OUT_NET"));
						// The limit row for the second block is row 11, not row 8, because rows 8
						// to 10 are kept for the third block. It stays untouched when the limit
						// reads "Not Applicable".
						if(!ConnectHealthApi.dentalItems.get(1).get("Limit_Quantity").equals("Not Applicable")){
							activity.dentalRow11Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name3"));
							activity.dentalRow11Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("Limit_Quantity"));
						}
					}else if((Plan_Detail.dentalTabs.get(0).equals("Routine Eye Exam for Children") && Plan_Detail.dentalTabs.get(1).equals("Basic Dental Care – Child") ||
						(Plan_Detail.dentalTabs.get(1).equals("Routine Eye Exam for Children") && Plan_Detail.dentalTabs.get(0).equals("Basic Dental Care – Child")))){
						activity.dentalRow1Col1Text.setText("Routine Eye Exam for Children");
						activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
						activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
						activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
						activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
						activity.dentalRow4Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name3"));
						activity.dentalRow4Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("Limit_Quantity"));
						activity.dentalRow5Col1Text.setText("Basic Dental Care – Child");
						activity.dentalRow6Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name1"));
						activity.dentalRow6Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow6Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_OUT_NET"));
						activity.dentalRow7Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name2"));
						activity.dentalRow7Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow7Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_OUT_NET"));
						if(!ConnectHealthApi.dentalItems.get(1).get("Limit_Quantity").equals("Not Applicable")){
							activity.dentalRow11Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name3"));
							activity.dentalRow11Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("Limit_Quantity"));
						}
					}
					return;
				// These logs trace the sorted tabs; get(0) to get(2) exist because size is 3.
				case 3:
					Log.i("size", String.valueOf(size));
					Log.i("size",Plan_Detail.dentalTabs.get(0));
					Log.i("size", Plan_Detail.dentalTabs.get(1));
					Log.i("size", Plan_Detail.dentalTabs.get(2));
					// Only the listed tab orders fill the table; onPreExecute put the tabs in the
					// first. Any other three tabs leave every row as they were and still return.
					if((Plan_Detail.dentalTabs.get(0).equals("Routine Eye Exam for Children") && Plan_Detail.dentalTabs.get(1).equals("Dental Check-Up for Children") && Plan_Detail.dentalTabs.get(2).equals("Basic Dental Care – Child")) ||
						(Plan_Detail.dentalTabs.get(1).equals("Routine Eye Exam for Children")  && Plan_Detail.dentalTabs.get(0).equals("Dental Check-Up for Children") && Plan_Detail.dentalTabs.get(2).equals("Basic Dental Care – Child")) ||
							(Plan_Detail.dentalTabs.get(2).equals("Routine Eye Exam for Children")  && Plan_Detail.dentalTabs.get(1).equals("Dental Check-Up for Children") && Plan_Detail.dentalTabs.get(0).equals("Basic Dental Care – Child")))
						{
							Log.i("testing ", "testing");
						// Block 1 writes its limit row, row 4, with no Not Applicable check,
						// unlike blocks 2 and 3.
						activity.dentalRow1Col1Text.setText("Routine Eye Exam for Children");
						activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
						activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
						activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
						activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
						activity.dentalRow4Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name3"));
						activity.dentalRow4Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("Limit_Quantity"));
						
						activity.dentalRow5Col1Text.setText("Dental Check-Up for Children");
						activity.dentalRow6Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name1"));
						activity.dentalRow6Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow6Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_OUT_NET"));
						activity.dentalRow7Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name2"));
						activity.dentalRow7Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow7Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_OUT_NET"));
						if(!ConnectHealthApi.dentalItems.get(1).get("Limit_Quantity").equals("Not Applicable")){
							activity.dentalRow11Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name3"));
							activity.dentalRow11Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("Limit_Quantity"));
						}
						// Grid layout: block 1 is heading row 1 and rows 2 to 4, block 2 is row 5,
						// rows 6 and 7 and limit row 11, block 3 is row 8, rows 9 and 10 and limit
						// row 12, and block 4 is row 13 and rows 14 and 15.
						activity.dentalRow8Col1Text.setText("Basic Dental Care – Child");
						activity.dentalRow9Col1Text.setText(ConnectHealthApi.dentalItems.get(2).get("name1"));
						activity.dentalRow9Col2Text.setText(ConnectHealthApi.dentalItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
						activity.dentalRow9Col3Text.setText(ConnectHealthApi.dentalItems.get(2).get("COPAY_OUT_NET"));
						activity.dentalRow10Col1Text.setText(ConnectHealthApi.dentalItems.get(2).get("name2"));
						activity.dentalRow10Col2Text.setText(ConnectHealthApi.dentalItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
						activity.dentalRow10Col3Text.setText(ConnectHealthApi.dentalItems.get(2).get("COINS_OUT_NET"));
						// Same rule as the second block: the third block's limit goes to row 12
						// only when a limit applies.
						if(!ConnectHealthApi.dentalItems.get(2).get("Limit_Quantity").equals("Not Applicable")){
							activity.dentalRow12Col1Text.setText(ConnectHealthApi.dentalItems.get(2).get("name3"));
							activity.dentalRow12Col2Text.setText(ConnectHealthApi.dentalItems.get(2).get("Limit_Quantity"));
						}
					}
					return;
				// When the four tabs are exactly the four BLOCKS names, the sort leaves them in
				// the order of the first alternative below, so that alternative is the one that
				// matches.
				case 4:
					if((Plan_Detail.dentalTabs.get(0).equals("Routine Eye Exam for Children") && Plan_Detail.dentalTabs.get(1).equals("Dental Check-Up for Children") && Plan_Detail.dentalTabs.get(2).equals("Basic Dental Care – Child") && Plan_Detail.dentalTabs.get(3).equals("Routine Eye Exam (Adult)")) ||
							(Plan_Detail.dentalTabs.get(1).equals("Routine Eye Exam for Children")  && Plan_Detail.dentalTabs.get(0).equals("Dental Check-Up for Children") && Plan_Detail.dentalTabs.get(2).equals("Basic Dental Care – Child") && Plan_Detail.dentalTabs.get(3).equals("Routine Eye Exam (Adult)")) ||
								(Plan_Detail.dentalTabs.get(2).equals("Routine Eye Exam for Children")  && Plan_Detail.dentalTabs.get(1).equals("Dental Check-Up for Children") && Plan_Detail.dentalTabs.get(0).equals("Basic Dental Care – Child") && Plan_Detail.dentalTabs.get(3).equals("Routine Eye Exam (Adult)"))||
									(Plan_Detail.dentalTabs.get(3).equals("Routine Eye Exam for Children")  && Plan_Detail.dentalTabs.get(2).equals("Dental Check-Up for Children") && Plan_Detail.dentalTabs.get(1).equals("Basic Dental Care – Child") && Plan_Detail.dentalTabs.get(0).equals("Routine Eye Exam (Adult)")))
							{
								Log.i("testing ", "testing");
							// Blocks 1 to 3 are filled exactly as in case 3; block 4 then adds the
							// adult exam from item 3.
							activity.dentalRow1Col1Text.setText("Routine Eye Exam for Children");
							activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
							activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
							activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
							activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
							activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
							activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
							activity.dentalRow4Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name3"));
							activity.dentalRow4Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("Limit_Quantity"));
							
							activity.dentalRow5Col1Text.setText("Dental Check-Up for Children");
							activity.dentalRow6Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name1"));
							activity.dentalRow6Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
							activity.dentalRow6Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COPAY_OUT_NET"));
							activity.dentalRow7Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name2"));
							activity.dentalRow7Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
							activity.dentalRow7Col3Text.setText(ConnectHealthApi.dentalItems.get(1).get("COINS_OUT_NET"));
							if(!ConnectHealthApi.dentalItems.get(1).get("Limit_Quantity").equals("Not Applicable")){
								activity.dentalRow11Col1Text.setText(ConnectHealthApi.dentalItems.get(1).get("name3"));
								activity.dentalRow11Col2Text.setText(ConnectHealthApi.dentalItems.get(1).get("Limit_Quantity"));
							}
							activity.dentalRow8Col1Text.setText("Basic Dental Care – Child");
							activity.dentalRow9Col1Text.setText(ConnectHealthApi.dentalItems.get(2).get("name1"));
							activity.dentalRow9Col2Text.setText(ConnectHealthApi.dentalItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
							activity.dentalRow9Col3Text.setText(ConnectHealthApi.dentalItems.get(2).get("COPAY_OUT_NET"));
							activity.dentalRow10Col1Text.setText(ConnectHealthApi.dentalItems.get(2).get("name2"));
							activity.dentalRow10Col2Text.setText(ConnectHealthApi.dentalItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
							activity.dentalRow10Col3Text.setText(ConnectHealthApi.dentalItems.get(2).get("COINS_OUT_NET"));
							if(!ConnectHealthApi.dentalItems.get(2).get("Limit_Quantity").equals("Not Applicable")){
								activity.dentalRow12Col1Text.setText(ConnectHealthApi.dentalItems.get(2).get("name3"));
								activity.dentalRow12Col2Text.setText(ConnectHealthApi.dentalItems.get(2).get("Limit_Quantity"));
							}
							// The adult eye exam block has copay and coinsurance rows only, with
							// no limit row, as in the single-tab adult branch.
							activity.dentalRow13Col1Text.setText("Routine Eye Exam (Adult)");
							// Item 3 is read only here, so items past index 3 are not shown even
							// when more tabs were sent.
							activity.dentalRow14Col1Text.setText(ConnectHealthApi.dentalItems.get(3).get("name1"));
							activity.dentalRow14Col2Text.setText(ConnectHealthApi.dentalItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
							activity.dentalRow14Col3Text.setText(ConnectHealthApi.dentalItems.get(3).get("COPAY_OUT_NET"));
							activity.dentalRow15Col1Text.setText(ConnectHealthApi.dentalItems.get(3).get("name2"));
							activity.dentalRow15Col2Text.setText(ConnectHealthApi.dentalItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
							activity.dentalRow15Col3Text.setText(ConnectHealthApi.dentalItems.get(3).get("COINS_OUT_NET"));
						}
					// Unlike the returns above, break lets the common block run. After a match,
					// that block writes the same heading and item 0 values to rows 1 to 4 again.
					// For four tabs in any other order, it is the only thing filled.
					break;
				// Counts of zero or more than four fall through to the block below. With zero
				// tabs, onPreExecute sent the single default tab, and the block below shows that
				// heading with item 0.
				default:
					// With more than four tabs only block 1 is filled, although the JSON sent
					// every tab.
					break;
				}
				
				// Reached for four tabs and for any other tab count
				activity.dentalRow1Col1Text.setText("Routine Eye Exam for Children");
				// The heading is fixed text, so item 0 appears under the children's eye exam
				// heading whatever tab it came from.
				activity.dentalRow2Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name1"));
				activity.dentalRow2Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
				activity.dentalRow2Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COPAY_OUT_NET"));
				activity.dentalRow3Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name2"));
				activity.dentalRow3Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
				activity.dentalRow3Col3Text.setText(ConnectHealthApi.dentalItems.get(0).get("COINS_OUT_NET"));
				activity.dentalRow4Col1Text.setText(ConnectHealthApi.dentalItems.get(0).get("name3"));
				activity.dentalRow4Col2Text.setText(ConnectHealthApi.dentalItems.get(0).get("Limit_Quantity"));
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
}
