package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

/**
 * Response handler for the plan detail request. Every override dismisses detail.progressDialog,
 * which is created in onStart() and stored on detail, not locally.
 */
final class PlanDetailResponseHandler extends JsonHttpResponseHandler {
    final Plan_Detail detail;
    
    PlanDetailResponseHandler(Plan_Detail detail) {
		super();
		this.detail = detail;
	}

	@Override
    public final void onStart() {
        // show a progress dialog while the plan details load
        detail.progressDialog = new ProgressDialog(detail.activity);
        detail.progressDialog.setMessage("Getting Plan Details...");
        detail.progressDialog.show();
        // Not cancelable, so it stays up until one of the overrides below dismisses it.
        detail.progressDialog.setCancelable(false);
    }

    @Override
    public final void onSuccess(JSONArray response) {
    	super.onSuccess(response);
    	Log.i("response", response.toString());
    	detail.progressDialog.dismiss();
        try {
           
            // An empty array leaves the screen unchanged. Any exception while rendering is only
            // logged.
            if(response.length() > 0)
            {
            Plan_Detail.showPlanDetails(detail, response);
            }
            
      
        } catch (Exception e) {
            e.printStackTrace();
           
        }
    }

	@Override
    public final void onFailure(Throwable error) {
    	detail.progressDialog.dismiss();
    	Toast.makeText(detail.activity, "Unable to reach server", Toast.LENGTH_LONG).show(); 
    }

    @Override
    public final void onFinish() {
    	super.onFinish();
    	detail.progressDialog.dismiss();
    }
}
