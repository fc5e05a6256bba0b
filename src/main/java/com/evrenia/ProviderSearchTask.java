/*
 * Searches for helpers of the kind given in the "provider" intent extra near a zip code and
 * radius, and lists them in brokerList. onPreExecute shows a non-cancelable dialog whose message
 * depends on the provider kind. The worker thread then calls getAllUsers and stores the raw reply.
 * onPostExecute binds the static ConnectHealthApi.helperResults to the list or reports an empty
 * result. All three steps share the activity's progressDialog field.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.SimpleAdapter;
import android.widget.Toast;

//AsyncTask for searching providers in FindDoctorActivity
final class ProviderSearchTask extends AsyncTask {
    final FindDoctorActivity activity;
    
    ProviderSearchTask(FindDoctorActivity activity) {
        super();
        // Starting from "" makes the no-network path fail the check in onPostExecute and show
        // "unable to reach server".
        response="";
        this.activity = activity;
    }

    /**
     * Runs on the worker thread. It sends the "provider", "zipcodevalue" and "mile" intent extras
     * and keeps the raw reply in response. The rows themselves are read later from
     * ConnectHealthApi.helperResults. Always returns null.
     */
    private String fetchProviders()
    {
        try
        {
            if(ConnectHealthApi.isNetworkAvailable(activity.self))
            {
                // All three values come from the intent that started the activity, and "mile" is
                // passed as a string.
                response = activity.helper.getAllUsers(activity.getIntent().getStringExtra("provider"), activity.getIntent().getStringExtra("zipcodevalue"), activity.getIntent().getStringExtra("mile"));
                Log.i("wwgdsdsd respfdfdsfsdfsd",response);
            }
            else
            {
                // This code runs on the worker thread, so the toast is posted to the UI thread.
                activity.self.runOnUiThread(() -> Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show());
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchProviders();
    }

    @Override
    protected final void onPostExecute(Object result) {
        activity.progressDialog.dismiss();
        SimpleAdapter adapter;
        try
        {
            // A usable reply is not enough here. The list must also be non-null, because the rows
            // come from helperResults and not from response.
            if(response==null || response.equals("") || response.equals("NO SERVER") || response.equals("null") || ConnectHealthApi.helperResults == null )
            {
                 Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
            }
            else
            {
                try
                {
                	
                    if(ConnectHealthApi.helperResults.size() > 0 )
                    {
                        // Each map in helperResults becomes one row of the find_doctor layout. Its
                        // "name", "address" and "zipcode" values go to the three TextViews listed,
                        // in the same order.
                        adapter = new SimpleAdapter(activity.self,ConnectHealthApi.helperResults, 
                        		R.layout.find_doctor,new String[] { "name","address","zipcode"}, 
                        		new int[] {R.id.triptime1, R.id.typeoftraffic2, R.id.typeoftraffic3 });
                        activity.brokerList.setAdapter(adapter);
                      
                    }
                    else 
                    {
                    	// An empty list gives a message only for the three provider kinds named
                    	// here, and any other kind shows nothing. The provider extra must be
                    	// non-null, since equals is called on it.
                    	if(activity.getIntent().getStringExtra("provider").equals("Certified Assistance Site"))
                    	{
                    		FindDoctorActivity.showMessage(activity, "We found 0 Assistance Sites based on the information you entered");
                    	}
                    	else if (activity.getIntent().getStringExtra("provider").equals("Brokers"))
                    	{
                    	
                    		FindDoctorActivity.showMessage(activity, "We found 0 brokars based on the information you entered");
                    	}
                    	else if (activity.getIntent().getStringExtra("provider").equals("Certified Health Insurance Agent"))
                    	{
                    		FindDoctorActivity.showMessage(activity, "We found 0 Health Insurance Agents based on the information you entered");
                    	}
                    	
                    }
                    
                }
                catch(Exception e)
                {
                    
                }
            }
        }
        catch(Exception e)
        {
        	
            e.printStackTrace();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog=new ProgressDialog(activity.self);
        // "Brokers" and any kind not named here get a dialog with no message set. A null provider
        // extra throws here, before the dialog is shown.
        if(activity.getIntent().getStringExtra("provider").equals("Certified Assistance Site"))
        {
        activity.progressDialog.setMessage("Finding Assistance Sites....");
        }
        else if(activity.getIntent().getStringExtra("provider").equals("Certified Health Insurance Agent"))
        {
        	activity.progressDialog.setMessage("Finding Health Insurance Agent....");
        }
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
    }

    String response;
}
