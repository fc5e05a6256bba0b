/*
 * Loads four rehabilitation and habilitation benefit groups for the saved plan and fills a 16-row,
 * three-column table on HabilitativeRe. onPreExecute shows a blocking progress dialog on the UI
 * thread. doInBackground then calls the API on a worker thread and keeps the raw reply in
 * response. onPostExecute dismisses the dialog and either shows a failure toast or copies values
 * from the static ConnectHealthApi.harsItems into the table. The task and the activity share the
 * progressDialog field, and onPreExecute must set it before the later steps dismiss it.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class HabilitativePlanTask extends AsyncTask 
{
	 final HabilitativeRe activity;
	 
	 HabilitativePlanTask(HabilitativeRe habilitativeRe)
	 {
		 super();
	     // Starting from "" means a run that never calls the API, such as one with no network,
	     // still fails the check in onPostExecute. That run shows "unable to reach server" after
	     // the "network not available" toast.
	     this.response = "";
	     activity = habilitativeRe;
	 }

	 /**
	  * Runs on the worker thread with the plan id and CSR preferences. onPostExecute reads
	  * harsItems index 0 to 3 as these four names in this order, so reordering one means
	  * reordering the other. Always returns null.
	  */
	 private String fetchBenefits()
	 {
		 try 
		 {
	        if(activity.api.isNetworkAvailable(activity.activity))
	        	{
	        	 response = activity.api.getHarsBenefits(activity.api.getPreference(activity.activity, "plan_id"),
	        			 "Rehabilitative Speech Therapy","Habilitation Services",
	        			 "Outpatient Rehabilitation Services",
	        			 "Rehabilitative Occupational and Rehabilitative Physical Therapy",
	        			 activity.api.getPreference(activity.activity, "csr_percentage_value"),
	        			 activity.api.getPreference(activity.activity, "csr_alaska_native_status"));
	        	 Log.i("wwg resp", response);
	        	}
	        else
	        {
	        	// This method runs on the worker thread, so the toast is posted to the UI thread
	        	// through runOnUiThread.
	        	activity.activity.runOnUiThread(() -> Toast.makeText(activity.activity, "network not available", Toast.LENGTH_SHORT).show());
	        }
		 }
		 catch (Exception e) 
		 {
			 e.printStackTrace();
			 // The dialog is dismissed here and again in onPostExecute, which still runs because
			 // the exception is caught and the method returns normally.
			 activity.progressDialog.dismiss();
		 }
		 
		 return null;
	 }

	 protected final Object doInBackground(Object[] params) 
	 {
		 // The null return value is ignored, and onPostExecute reads the outcome from the response
		 // field instead.
		 return fetchBenefits();
	 }

	 protected final void onPostExecute(Object result) 
	 {
		 activity.progressDialog.dismiss();
		 // Four replies count as failure: null, empty, "NO SERVER" and the literal text "null".
		 // Any other text goes to the table branch.
		 if(response == null || response.equals("") || response.equals("NO SERVER") || response.equals("null"))
		 {
			  Toast.makeText(activity.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
		 }
		 else
		 {
			 try
			 {
				 // Each group i (0 to 3) fills four rows starting at row 4i+1. These are a header,
				 // copay in and out of network, coinsurance in and out, and a name with its limit
				 // quantity whose third column is cleared. For example, group 2 fills rows 9 to 12
				 // from harsItems.get(2).
				 activity.row1Col1Text.setText("Rehabilitative Speech Therapy");
		         activity.row2Col1Text.setText(ConnectHealthApi.harsItems.get(0).get("name1"));
		         activity.row2Col2Text.setText(ConnectHealthApi.harsItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
		         activity.row2Col3Text.setText(ConnectHealthApi.harsItems.get(0).get("COPAY_OUT_NET"));
		         activity.row3Col1Text.setText(ConnectHealthApi.harsItems.get(0).get("name2"));
		         activity.row3Col2Text.setText(ConnectHealthApi.harsItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
		         activity.row3Col3Text.setText(ConnectHealthApi.harsItems.get(0).get("COINS_OUT_NET"));
		         activity.row4Col1Text.setText(ConnectHealthApi.harsItems.get(0).get("name3"));
		         activity.row4Col2Text.setText(ConnectHealthApi.harsItems.get(0).get("Limit_Quantity"));
		         activity.row4Col3Text.setText("");
		         
		         activity.row5Col1Text.setText("Habilitation Services");
		         activity.row6Col1Text.setText(ConnectHealthApi.harsItems.get(1).get("name1"));
		         activity.row6Col2Text.setText(ConnectHealthApi.harsItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
		         activity.row6Col3Text.setText(ConnectHealthApi.harsItems.get(1).get("COPAY_OUT_NET"));
		         activity.row7Col1Text.setText(ConnectHealthApi.harsItems.get(1).get("name2"));
		         activity.row7Col2Text.setText(ConnectHealthApi.harsItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
		         activity.row7Col3Text.setText(ConnectHealthApi.harsItems.get(1).get("COINS_OUT_NET"));
		         activity.row8Col1Text.setText(ConnectHealthApi.harsItems.get(1).get("name3"));
		         activity.row8Col2Text.setText(ConnectHealthApi.harsItems.get(1).get("Limit_Quantity"));
		         activity.row8Col3Text.setText("");
		         
		         activity.row9Col1Text.setText("Outpatient Rehabilitation Services");
		         activity.row10Col1Text.setText(ConnectHealthApi.harsItems.get(2).get("name1"));
		         activity.row10Col2Text.setText(ConnectHealthApi.harsItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
		         activity.row10Col3Text.setText(ConnectHealthApi.harsItems.get(2).get("COPAY_OUT_NET"));
		         activity.row11Col1Text.setText(ConnectHealthApi.harsItems.get(2).get("name2"));
		         activity.row11Col2Text.setText(ConnectHealthApi.harsItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
		         activity.row11Col3Text.setText(ConnectHealthApi.harsItems.get(2).get("COINS_OUT_NET"));
		         activity.row12Col1Text.setText(ConnectHealthApi.harsItems.get(2).get("name3"));
		         activity.row12Col2Text.setText(ConnectHealthApi.harsItems.get(2).get("Limit_Quantity"));
		         activity.row12Col3Text.setText("");
		         
		         activity.row13Col1Text.setText("Rehabilitative Occupational and Rehabilitative Physical Therapy");
		         activity.row14Col1Text.setText(ConnectHealthApi.harsItems.get(3).get("name1"));
		         activity.row14Col2Text.setText(ConnectHealthApi.harsItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
		         activity.row14Col3Text.setText(ConnectHealthApi.harsItems.get(3).get("COPAY_OUT_NET"));
		         activity.row15Col1Text.setText(ConnectHealthApi.harsItems.get(3).get("name2"));
		         activity.row15Col2Text.setText(ConnectHealthApi.harsItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
		         activity.row15Col3Text.setText(ConnectHealthApi.harsItems.get(3).get("COINS_OUT_NET"));
		         activity.row16Col1Text.setText(ConnectHealthApi.harsItems.get(3).get("name3"));
		         activity.row16Col2Text.setText(ConnectHealthApi.harsItems.get(3).get("Limit_Quantity"));
		         activity.row16Col3Text.setText("");
		      }
			 catch (Exception e) 
			 {
				 
				// If harsItems holds fewer than four maps, get throws and control lands here. Rows
				// written before the failing index keep their new text, and the rest keep what
				// they showed before.
				e.printStackTrace();
			 }
			 
		 }
		 
     }

	 protected final void onPreExecute() {

		 super.onPreExecute();
		 // The dialog is stored on the activity so that both the catch block in fetchBenefits and
		 // onPostExecute can dismiss it.
		 activity.progressDialog = new ProgressDialog(activity.activity);
		 activity.progressDialog.setMessage("Please Wait...");
		 activity.progressDialog.show();
		 activity.progressDialog.setCancelable(false);
	 }

	 String response;
	 
}
