/*
 * Callbacks for the send-mail request. onStart puts a non-cancelable dialog on
 * detail.progressDialog, and onSuccess, onFailure and onFinish each dismiss it. onSuccess expects
 * a JSON array of objects that each carry a "status" string.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class SendMailResponseHandler extends JsonHttpResponseHandler 
	{
       final Plan_Detail detail;
		
	
	
   
	SendMailResponseHandler(Plan_Detail detail) {
			super();
			this.detail = detail;
		}
    @Override
	    public final void onStart() {
	        // show a progress dialog while the mail is sent
        detail.progressDialog = new ProgressDialog(detail.activity);
        detail.progressDialog.setMessage("Sending Mail...");
        detail.progressDialog.show();
        detail.progressDialog.setCancelable(false);
	    }

	@Override
	public final void onSuccess(JSONArray response) {
		super.onSuccess(response);
		Log.i("response", response.toString());
		detail.progressDialog.dismiss();
		try {
			Log.i("json3", "json3");

			JSONObject object = null;
			// Each element shows its own toast. A status other than "1" or "0" shows none. An
			// element without "status" throws, and the catch ends the loop.
			for (int i = 0; i < response.length(); i++) {
				object = response.getJSONObject(i);
				
				if(object.getString("status").equals("1"))
				{
					Toast.makeText(detail.activity, "Mail successfully sent.",  Toast.LENGTH_SHORT).show(); 
				}
				else if(object.getString("status").equals("0"))
				{
					Toast.makeText(detail.activity, "Error in sending mail", Toast.LENGTH_SHORT).show();
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	
		
     
	}

	@Override
    public final void onFailure(Throwable error) {
    	detail.progressDialog.dismiss();
    	// Failure only toasts. onFinish dismisses the same dialog again.
    	Toast.makeText(detail.activity, "Unable to reach server", Toast.LENGTH_LONG).show(); 
    }

    @Override
    public final void onFinish() {
    	super.onFinish();
    	detail.progressDialog.dismiss();
    }

    
}
