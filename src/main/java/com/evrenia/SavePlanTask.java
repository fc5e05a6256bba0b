/*
 * Saves the selected plan to the server off the UI thread and reports the outcome. onPreExecute
 * shows a non-cancelable dialog stored on detail.progressDialog. doInBackground calls submitPlan,
 * which writes the server reply into the response field. onPostExecute reads that field, dismisses
 * the dialog and picks a toast by exact text match. The plan id, name and cost come from
 * Plan_Detail's static fields, which are read when the background step runs.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

/*
 * Save a plan asynchronously
 */
final class SavePlanTask extends AsyncTask {
	String response ="";
	   final Plan_Detail detail;	  
	   SavePlanTask(Plan_Detail detail) {
		   super();
		   this.detail = detail;
	   }
	private String submitPlan() {
		
		try {
			// With no network, response keeps its "" default, so onPostExecute also shows "unable
			// to reach server" after the "network not available" toast.
			if(ConnectHealthApi.isNetworkAvailable(detail.activity)) 
			{
				// The reply string replaces the "" default. The static selection and
				// detail.androidId are passed as they stand.
				response = detail.api.savePlan(Plan_Detail.selectedPlanId, detail.androidId, Plan_Detail.selectedPlanName, Plan_Detail.selectedPlanCost);
				Log.i("wwg resp", response);  
		    } else {
		       	// we have no network connection
		       	detail.activity.runOnUiThread(() -> Toast.makeText(detail.activity, "network not available", Toast.LENGTH_SHORT).show());
		    }
		} catch (Exception e) {
			e.printStackTrace();
			detail.progressDialog.dismiss();
		}
		
		
		// The return value is ignored. onPostExecute reads the response field instead.
		return null;
	}
	protected final Object doInBackground(Object... values) {
		return submitPlan();
	}
	protected final void onPostExecute(Object result) {
		// execution of result of Long time consuming operation

		detail.progressDialog.dismiss();
		
		
		// null, "", "NO SERVER" and the text "null" all count as no reply.
		if(response != null && !response.equals("") && !response.equals("NO SERVER") && !response.equals("null"))
		{
			try
			{
				// Only exact matches count. "Successfully Inserted" and "Data Already Exist" close
				// the screen, "Unsuccessful" keeps it open, and any other text shows no toast.
				if(response.equals("Successfully Inserted"))
				{
					Toast.makeText(detail.activity, "Plan was saved successfully", Toast.LENGTH_SHORT).show();
					detail.saveButton.setBackgroundDrawable(detail.getResources().getDrawable(R.drawable.saved));
					detail.saveButton.setClickable(false);
					detail.finish();
					
				}
				else if(response.equals("Unsuccessful"))
				{ 
					Toast.makeText(detail.activity, "Plan was saved Unsuccessfully", Toast.LENGTH_SHORT).show();
				}
				else if(response.equals("Data Already Exist"))
				{
					Toast.makeText(detail.activity, "Plan was already saved, Please save another plan", Toast.LENGTH_SHORT).show();
					detail.finish();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			Toast.makeText(detail.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
		}
	}
	protected final void onPreExecute() {
		//Things to be done before execution of long running operation. For example showing ProgessBar
		super.onPreExecute();
		detail.progressDialog = new ProgressDialog(detail.activity);
    	detail.progressDialog.setMessage("Saving Your Plan...");
    	detail.progressDialog.show();		
    	detail.progressDialog.setCancelable(false);
	}
	
	
}
