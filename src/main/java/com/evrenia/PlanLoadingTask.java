/*
 * Loads the saved plans for activity.androidId. onPreExecute shows a non-cancelable "Loading
 * Plans..." dialog. The background step calls helper.getPlans and keeps the raw reply in response.
 * onPostExecute dismisses the dialog and fills the plan list from ConnectHealthApi.planItems.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zaldevan.myaccount.MyAccountAdapter;

final class PlanLoadingTask extends AsyncTask<Object, Object, Object> {
    final Result_Plan activity;
    String response = "";

    PlanLoadingTask(Result_Plan activity)
    {
        this.activity = activity;
    }

    private String fetchMyPlans()
    {
        try
        {
            if (activity.helper.isNetworkAvailable(activity.self))
            {
                // The reply only gates success. The rows shown later come from
                // ConnectHealthApi.planItems.
                response = activity.helper.getPlans(activity.androidId);
                Log.i("wwg resp", response);
            }
            else
            {
                activity.runOnUiThread(() -> Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            activity.progressDialog.dismiss();
        }
        return null;
    }

    @Override
	protected final Object doInBackground(Object... voids)
    {
		return fetchMyPlans();
	}
	
	@Override
	protected final void onPostExecute(Object result)
    {
		activity.progressDialog.dismiss();
		// An offline run leaves response as "", which lands in the "unable to reach server"
		// branch.
		if(response!=null && !response.equals("") && !response.equals("NO SERVER") && !response.equals("null"))
		{
			try
			{
				// An empty planItems shows the no-plans dialog instead of binding an adapter, so
				// the previous adapter stays in place.
				if(ConnectHealthApi.planItems.size()>0)
				{
					MyAccountAdapter planAdapter = new MyAccountAdapter(activity.self, ConnectHealthApi.planItems);
					activity.planList.setAdapter(planAdapter);
				}
				else
				{
					activity.showNoPlansDialog();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected final void onPreExecute()
    {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(activity.self);
		 activity.progressDialog.setMessage("Loading Plans...");
		 activity.progressDialog.show();
		 activity.progressDialog.setCancelable(false);
	}
	
	@Override
	protected final void onProgressUpdate(Object... values)
    {
		Log.e("flag",((String[])values)[0]);
	}

}
