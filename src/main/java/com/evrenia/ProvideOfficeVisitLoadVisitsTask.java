/*
 * Fetches office visit benefit data for the saved plan in the background and fills a table of text
 * views on the ProvideOfficeVisit screen. onPreExecute shows a non-cancelable progress dialog on
 * the UI thread. doInBackground calls getPovBenefits with five fixed category names and three
 * stored preferences, and onPostExecute dismisses the dialog and, if the reply looks valid, copies
 * values from ConnectHealthApi.povItems into the rows. The raw reply is kept in the result field,
 * which links the background call to the UI step.
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class ProvideOfficeVisitLoadVisitsTask extends AsyncTask {
    final ProvideOfficeVisit activity;
    /**
     * Starts as an empty string, so when the network check fails it stays empty and onPostExecute
     * treats the run as an unreachable server.
     */
    String result = "";

    ProvideOfficeVisitLoadVisitsTask(final ProvideOfficeVisit activity) {
        this.activity = activity;
    }

    private String loadVisits() {
        try {

            if (activity.apiServices.isNetworkAvailable(activity.activity)) {

                // The plan id and the two csr values come from stored preferences; the five
                // category names are passed in the same order as the headings that onPostExecute
                // writes for povItems entries 0 to 4.
                result = activity.apiServices.getPovBenefits(ConnectHealthApi.getPreference(activity.activity, "plan_id"),
                        "Primary Care Visit to Treat an Injury or Illness", "Preventive Care/Screening/Immunization",
                        "Other Practitioner Office Visit (Nurse, Physician Assistant)", "Specialist Visit",
                        "Nutritional Counseling", ConnectHealthApi.getPreference(activity.activity, "csr_percentage_value"),
                        ConnectHealthApi.getPreference(activity.activity, "csr_alaska_native_status"));
                Log.i("wwg resp", result);

            }
            else {

                // A toast must be shown on the UI thread, so the message is posted through
                // runOnUiThread from this background thread.
                activity.activity.runOnUiThread(() -> Toast.makeText(activity.activity, "network not available", Toast.LENGTH_SHORT).show());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // On an exception the dialog is dismissed here, and onPostExecute later calls dismiss
            // on it again.
            activity.progressDialog.dismiss();
        }
        // The return value is always null; onPostExecute ignores its parameter and reads the
        // result field instead.
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadVisits();
    }

    @Override
    protected final void onPostExecute(Object result) {
        activity.progressDialog.dismiss();
        // Four replies count as failure: null, empty, the text NO SERVER and the text null. For
        // example, a run with no network leaves result empty and shows this toast.
        if (this.result == null || this.result.equals("") || this.result.equals("NO SERVER") || this.result.equals("null")) {
            Toast.makeText(activity.activity, "unable to reach server", Toast.LENGTH_SHORT).show();
        }
        else {
            try {
                // Each category fills three rows: a heading, a copay row (name1, in-network tier 1
                // copay, out-of-network copay) and a coinsurance row (name2, in-network tier 1
                // coinsurance, out-of-network coinsurance). Entry n of povItems feeds rows 3n+2
                // and 3n+3; for example, entry 1 feeds rows 5 and 6, under the heading in row 4.
                activity.officeVisitRow1Col1.setText("Primary Care Visit to Treat an Injury or Illness");
                activity.officeVisitRow2Col1.setText(ConnectHealthApi.povItems.get(0).get("name1"));
                activity.officeVisitRow2Col2.setText(ConnectHealthApi.povItems.get(0).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow2Col3.setText(ConnectHealthApi.povItems.get(0).get("COPAY_OUT_NET"));
                activity.officeVisitRow3Col1.setText(ConnectHealthApi.povItems.get(0).get("name2"));
                activity.officeVisitRow3Col2.setText(ConnectHealthApi.povItems.get(0).get("COINS_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow3Col3.setText(ConnectHealthApi.povItems.get(0).get("COINS_OUT_NET"));

                activity.officeVisitRow4Col1.setText("Preventive Care/Screening/Immunization");
                activity.officeVisitRow5Col1.setText(ConnectHealthApi.povItems.get(1).get("name1"));
                activity.officeVisitRow5Col2.setText(ConnectHealthApi.povItems.get(1).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow5Col3.setText(ConnectHealthApi.povItems.get(1).get("COPAY_OUT_NET"));
                activity.officeVisitRow6Col1.setText(ConnectHealthApi.povItems.get(1).get("name2"));
                activity.officeVisitRow6Col2.setText(ConnectHealthApi.povItems.get(1).get("COINS_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow6Col3.setText(ConnectHealthApi.povItems.get(1).get("COINS_OUT_NET"));

                activity.officeVisitRow7Col1.setText("Other Practitioner Office Visit (Nurse,Physician Assistant)");
                activity.officeVisitRow8Col1.setText(ConnectHealthApi.povItems.get(2).get("name1"));
                activity.officeVisitRow8Col2.setText(ConnectHealthApi.povItems.get(2).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow8Col3.setText(ConnectHealthApi.povItems.get(2).get("COPAY_OUT_NET"));
                activity.officeVisitRow9Col1.setText(ConnectHealthApi.povItems.get(2).get("name2"));
                activity.officeVisitRow9Col2.setText(ConnectHealthApi.povItems.get(2).get("COINS_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow9Col3.setText(ConnectHealthApi.povItems.get(2).get("COINS_OUT_NET"));

                activity.officeVisitRow10Col1.setText("Specialist Visit");
                activity.officeVisitRow11Col1.setText(ConnectHealthApi.povItems.get(3).get("name1"));
                activity.officeVisitRow11Col2.setText(ConnectHealthApi.povItems.get(3).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow11Col3.setText(ConnectHealthApi.povItems.get(3).get("COPAY_OUT_NET"));
                activity.officeVisitRow12Col1.setText(ConnectHealthApi.povItems.get(3).get("name2"));
                activity.officeVisitRow12Col2.setText(ConnectHealthApi.povItems.get(3).get("COINS_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow12Col3.setText(ConnectHealthApi.povItems.get(3).get("COINS_OUT_NET"));

                activity.officeVisitRow13Col1.setText("Nutritional Counseling");
                activity.officeVisitRow14Col1.setText(ConnectHealthApi.povItems.get(4).get("name1"));
                activity.officeVisitRow14Col2.setText(ConnectHealthApi.povItems.get(4).get("COPAY_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow14Col3.setText(ConnectHealthApi.povItems.get(4).get("COPAY_OUT_NET"));
                activity.officeVisitRow15Col1.setText(ConnectHealthApi.povItems.get(4).get("name2"));
                activity.officeVisitRow15Col2.setText(ConnectHealthApi.povItems.get(4).get("COINS_IN_NET_TIER_1_AMT"));
                activity.officeVisitRow15Col3.setText(ConnectHealthApi.povItems.get(4).get("COINS_OUT_NET"));
            }
            catch (Exception e) {
                // If any read throws, filling stops at that row and every later row keeps its
                // previous text.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A new ProgressDialog replaces the activity's field on each run, and both onPostExecute
        // and the catch in loadVisits dismiss whatever the field holds at that time.
        activity.progressDialog = new ProgressDialog(activity.activity);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.show();
        // With setCancelable(false) the back key cannot close the dialog, so it stays until
        // onPostExecute or the exception path dismisses it.
        activity.progressDialog.setCancelable(false);
    }
}
