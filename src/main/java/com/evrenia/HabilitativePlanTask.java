package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

/**
 * AsyncTask that loads four rehabilitative and habilitative categories for the saved plan and
 * fills the activity's sixteen-row table.
 */
final class HabilitativePlanTask extends AsyncTask 
{
	 final HabilitativeRe activity;
	 
	 HabilitativePlanTask(HabilitativeRe habilitativeRe1)
	 {
		 super();
	     // Starts empty so that a skipped or failed fetch reads as "unable to reach server" in
	     // onPostExecute.
	     this.response = "";
	     activity = habilitativeRe1;
	 }

	 /**
	  * Runs on the worker thread with the plan id and CSR preferences. onPostExecute reads
	  * rateResults index 0 to 3 as these four names in this order, so reordering one means
	  * reordering the other. Always returns null.
	  */
	 private String GetPlans()
	 {
		 try 
		 {
	        if(activity.prefs.isNetworkAvailable(activity.self))
	        	{
	        	 response = activity.prefs.getHarsBenefits(activity.prefs.getPreference(activity.self, "plan_id"),
	        			 "Rehabilitative Speech Therapy","Habilitation Services",
	        			 "Outpatient Rehabilitation Services",
	        			 "Rehabilitative Occupational and Rehabilitative Physical Therapy",
	        			 activity.prefs.getPreference(activity.self, "csr_percentage_value"),
	        			 activity.prefs.getPreference(activity.self, "csr_alaska_native_status"));
	        	 Log.i("wwg resp", response);
	        	}
	        else
	        {
	        	Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show();
	        }
		 }
		 catch (Exception e) 
		 {
			 e.printStackTrace();
			 // On failure the dialog is dismissed here, and onPostExecute dismisses it again.
			 activity.progressDialog.dismiss();
		 }
		 
		 return null;
	 }

	 protected final Object doInBackground(Object aobj[]) 
	 {
		 return GetPlans();
	 }

	 protected final void onPostExecute(Object obj) 
	 {
		 activity.progressDialog.dismiss();
		 // An empty reply, "NO SERVER" or "null" shows the toast and leaves every row untouched.
		 if(response.equals("") || response.equals("NO SERVER") || response.equals("null") || response == null)
		 {
			  Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
		 }
		 else
		 {
			 // A missing index or a value of the wrong type stops filling at that row. Earlier
			 // rows keep their new text.
			 try
			 {
				 // Each category uses four rows: a header, a copay row (name1), a coinsurance row
				 // (name2) and a limit row (name3 with Limit_Quantity and a blank third column).
				 // For example, index 2 fills rows 9 to 12.
				 activity.row1Column1.setText("Rehabilitative Speech Therapy");
		         activity.row2Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(0)).get("name1"));
		         activity.row2Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(0)).get("COPAY_IN_NET_TIER_1_AMT"));
		         activity.row2Column3.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(0)).get("COPAY_OUT_NET"));
		         activity.row3Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(0)).get("name2"));
		         activity.row3Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(0)).get("COINS_IN_NET_TIER_1_AMT"));
		         activity.row3Column3.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(0)).get("COINS_OUT_NET"));
		         activity.row4Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(0)).get("name3"));
		         activity.row4Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(0)).get("Limit_Quantity"));
		         activity.row4Column3.setText("");
		         
		         activity.row5Column1.setText("Habilitation Services");
		         activity.row6Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(1)).get("name1"));
		         activity.row6Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(1)).get("COPAY_IN_NET_TIER_1_AMT"));
		         activity.row6Column3.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(1)).get("COPAY_OUT_NET"));
		         activity.row7Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(1)).get("name2"));
		         activity.row7Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(1)).get("COINS_IN_NET_TIER_1_AMT"));
		         activity.row7Column3.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(1)).get("COINS_OUT_NET"));
		         activity.row8Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(1)).get("name3"));
		         activity.row8Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(1)).get("Limit_Quantity"));
		         activity.row8Column3.setText("");
		         
		         activity.row9Column1.setText("Outpatient Rehabilitation Services");
		         activity.row10Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(2)).get("name1"));
		         activity.row10Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(2)).get("COPAY_IN_NET_TIER_1_AMT"));
		         activity.row10Column3.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(2)).get("COPAY_OUT_NET"));
		         activity.row11Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(2)).get("name2"));
		         activity.row11Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(2)).get("COINS_IN_NET_TIER_1_AMT"));
		         activity.row11Column3.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(2)).get("COINS_OUT_NET"));
		         activity.row12Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(2)).get("name3"));
		         activity.row12Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(2)).get("Limit_Quantity"));
		         activity.row12Column3.setText("");
		         
		         // Needs at least four items. With only three, everything up to this header is
		         // filled and the rest is skipped.
		         activity.row13Column1.setText("Rehabilitative Occupational and Rehabilitative Physical Therapy");
		         activity.row14Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(3)).get("name1"));
		         activity.row14Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(3)).get("COPAY_IN_NET_TIER_1_AMT"));
		         activity.row14Column3.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(3)).get("COPAY_OUT_NET"));
		         activity.row15Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(3)).get("name2"));
		         activity.row15Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(3)).get("COINS_IN_NET_TIER_1_AMT"));
		         activity.row15Column3.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(3)).get("COINS_OUT_NET"));
		         activity.row16Column1.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(3)).get("name3"));
		         activity.row16Column2.setText((CharSequence) ((HashMap)ConnectHealthApi.rateResults.get(3)).get("Limit_Quantity"));
		         activity.row16Column3.setText("");
		      }
			 catch (Exception exception1) 
			 {
				 
				exception1.printStackTrace();
			 }
			 
		 }
		 
     }

	 protected final void onPreExecute() {

		 super.onPreExecute();
		 // A new non-cancelable dialog per run, dismissed in onPostExecute.
		 activity.progressDialog = new ProgressDialog(activity.self);
		 activity.progressDialog.setMessage("Please Wait...");
		 activity.progressDialog.show();
		 activity.progressDialog.setCancelable(false);
	 }

	 String response;
	 
}
