/*
 * Fetches FAQ entries for activity.groupName. onPreExecute shows a non-cancelable "Please Wait..."
 * dialog. The background step calls helper.getFaqQuestions and keeps the raw reply in response.
 * onPostExecute dismisses the dialog and binds helper.faqQuestions to the question list.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.SimpleAdapter;
import android.widget.Toast;

final class QuestionFetchTask extends AsyncTask<Object, Object, Object> {
    final Question_Answar activity;
    String response = "";

    QuestionFetchTask(Question_Answar activity)
    {
        this.activity = activity;
    }

    private String fetchData()
    {
        try
        {
            if (activity.helper.isNetworkAvailable(activity.self))
            {
                response = activity.helper.getFaqQuestions(activity.groupName);
                Log.i("wwg resp", response);
            }
            else
            {
                // Offline, response stays "", so onPostExecute shows "unable to reach server" as
                // well.
                activity.self.runOnUiThread(() -> Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show());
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
	protected final Object doInBackground(Object... params)
    {
		return fetchData();
	}
	
	@Override
	protected final void onPostExecute(Object result)
    {
		activity.progressDialog.dismiss();
		// An empty faqQuestions list fails this check too and is reported as an unreachable
		// server.
		if(response!=null && !response.equals("") && !response.equals("NO SERVER") && !response.equals("null") && activity.helper.faqQuestions.size()>0)
		{
			try
			{
				// Each row's "question" and "answer" values fill faq_list_question and
				// faq_list_answar in the answar_layput row layout.
				SimpleAdapter adapter = new SimpleAdapter(activity.self, activity.helper.faqQuestions, R.layout.answar_layput, new String[] {"question", "answer"}, new int[] {R.id.faq_list_question, R.id.faq_list_answar });
				activity.questionList.setAdapter(adapter);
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
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.show(); 
        activity.progressDialog.setCancelable(false);
	}

}
