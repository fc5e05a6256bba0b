/*
 * Fetches the provider list for the selected carrier on a background thread, then fills the metal
 * tier and plan type spinners of a MyCurrentActivity screen. onPreExecute opens a non-cancelable
 * progress dialog, and doInBackground stores the server text in the response field. onPostExecute
 * closes the dialog and builds both spinner lists. The response text only gates the update: the
 * labels come from helper.metalTiers and helper.planTypes. Catastrophic is listed only when one of
 * the age checks passes; these checks read stored preferences, No_Of_Child.childCount and JSON
 * saved under "income_plan_hendle" or "child_additon".
 */
package com.evrenia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fetches the provider list for selectedCarrierName off the UI thread. It then fills metalTierSpinner from
 * helper.metalTiers and planTypeSpinner from helper.planTypes.
 */
final class ProviderDetailsTask extends AsyncTask {
    /**
     * The owning screen, whose helper, self context, progressDialog and spinners this task uses.
     */
    final MyCurrentActivity activity;
    /**
     * Starts as "", so a run that skips or fails the request reads as no response in
     * onPostExecute.
     */
    String response = "";

    ProviderDetailsTask(MyCurrentActivity activity) {
        this.activity = activity;
    }

    /**
     * The fetched text is kept in the response field, and this method always returns null.
     */
    private String fetchProviderDetails() {

        try {
            // The network check uses activity.self as its context. With no network the method
            // returns before any request, and response stays as it was.
            if (activity.helper.isNetworkAvailable(activity.self)) {
                // selectedCarrierName is a static field read when the request is made, not when
                // the task is created.
                response = activity.helper.getProviderList(MyCurrentActivity.selectedCarrierName);
                Log.i("wwg resp", response);
            } else {
                // A Toast must run on the UI thread, so it is posted from this background method.
                activity.runOnUiThread(() -> Toast.makeText(activity.self, "network not available", Toast.LENGTH_SHORT).show());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After a failed request the dialog is dismissed here and again in onPostExecute.
            // Response keeps its earlier value, which is "" for a fresh task.
            activity.progressDialog.dismiss();
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {

        return fetchProviderDetails();
    }

    @Override
    protected void onPostExecute(Object result) {
        // The dialog is dismissed first, so it closes whether or not the spinners get filled.
        activity.progressDialog.dismiss();

        // An empty, "NO SERVER" or "null" response, or an empty metal tier list, leaves both
        // spinners unchanged and shows a toast.
        if (response == null || response.equals("") || response.equals("NO SERVER") || response.equals("null") || activity.helper.metalTiers.size() <= 0) {
            // The toast also appears when the server answered but helper.metalTiers is empty.
            Toast.makeText(activity.self, "unable to reach server", Toast.LENGTH_SHORT).show();
        } else {
            try {

                Log.i("lables", String.valueOf(activity.helper.metalTiers.size()));
                // Labels are added in helper.metalTiers order, so the spinner keeps that order,
                // with Catastrophic kept in its place or dropped.
                List<String> metalTierLabels = new ArrayList<String>();
                for (int i = 0; i < activity.helper.metalTiers.size(); i++) {

                    // Every tier except "Catastrophic" is listed. Catastrophic is added only when
                    // the household checks below find members aged 30 or under.
                    if (!(activity.helper.metalTiers.get(i).get("metal_tier").equals("Catastrophic"))) {
                        metalTierLabels.add((activity.helper.metalTiers.get(i).get("metal_tier")));

                    } else {

                        // In the branches below, a non-numeric "age", "Spouse_age" or "other_age"
                        // preference throws. The outer catch then leaves both spinners unfilled.
                        Log.i("ram", "ram");
                        // When "_flag_for_aptc_result_plan" is "1", the household is the first
                        // object of the JSON array stored under "income_plan_hendle".
                        if (ConnectHealthApi.getPreference(activity.self, "_flag_for_aptc_result_plan").equals("1")) {
                            Log.i("ram", "ram");
                            String rawData = ConnectHealthApi.getPreference(activity.self, "income_plan_hendle");
                            final JSONTokener jsonTokener = new JSONTokener(rawData);

                            try {
                                JSONArray jsonArray = new JSONArray(jsonTokener);
                                Log.i("jsonarray", String.valueOf(jsonArray.length()));
                                // Only the first object of the array is read, and any later
                                // objects are ignored.
                                final JSONObject household = jsonArray.getJSONObject(0);
                                Log.i("jsonarray", String.valueOf(jsonArray.length()));
                                // Counts members aged 30 or under. It is compared with num_person
                                // after each young member, so the tier is added at most once.
                                int youngMembers = 0;

                                // With num_person "3" and age1..age3 all 30 or under, youngMembers
                                // reaches 3 on the last pass and the tier is added once. With any
                                // member over 30 it is never added.
                                for (int j = 1; j <= Integer.parseInt(household.getString("num_person")); j++) {

                                    // Keys run from age1 to ageN, where N is num_person. A missing
                                    // key makes getString throw into the inner catch.
                                    if (Integer.parseInt(household.getString("age" + j)) <= 30) {
                                        youngMembers++;

                                        // num_person is parsed again for each young member. With
                                        // num_person "0" the loop never runs, so Catastrophic is
                                        // left out.
                                        if (youngMembers == Integer.parseInt(household.getString("num_person"))) {
                                            metalTierLabels.add(activity.helper.metalTiers.get(i).get("metal_tier"));
                                            Log.i("ram", "ram");
                                        }
                                    }


                                }

                            } catch (Exception e) {
                                // A missing or malformed stored household only leaves out
                                // Catastrophic. The other tiers are still listed.
                                e.printStackTrace();
                            }

                        } else if (Integer.parseInt(ConnectHealthApi.getPreference(activity.self, "age")) <= 30 && ConnectHealthApi.getPreference(activity.self, "Spouse_age").equals("Not Sure") && ConnectHealthApi.getPreference(activity.self, "other_age").equals("Not Sure") && No_Of_Child.childCount.equals("0")) {

                            // Applicant 30 or under, spouse and other member "Not Sure", no
                            // children.
                            metalTierLabels.add(activity.helper.metalTiers.get(i).get("metal_tier"));
                        } else if (Integer.parseInt(ConnectHealthApi.getPreference(activity.self, "age")) <= 30 && !(ConnectHealthApi.getPreference(activity.self, "Spouse_age").equals("Not Sure")) && (Integer.parseInt(ConnectHealthApi.getPreference(activity.self, "Spouse_age")) <= 30) && ConnectHealthApi.getPreference(activity.self, "other_age").equals("Not Sure") && No_Of_Child.childCount.equals("0")) {

                            // Applicant and spouse 30 or under, other member "Not Sure", no
                            // children.
                            metalTierLabels.add(activity.helper.metalTiers.get(i).get("metal_tier"));
                        } else if (Integer.parseInt(ConnectHealthApi.getPreference(activity.self, "age")) <= 30 && !(ConnectHealthApi.getPreference(activity.self, "Spouse_age").equals("Not Sure")) && (Integer.parseInt(ConnectHealthApi.getPreference(activity.self, "Spouse_age")) <= 30) && (Integer.parseInt(ConnectHealthApi.getPreference(activity.self, "other_age")) <= 30) && No_Of_Child.childCount.equals("0")) {

                            // Applicant, spouse and other member all 30 or under, no children.
                            metalTierLabels.add(activity.helper.metalTiers.get(i).get("metal_tier"));
                        } else if (Integer.parseInt(ConnectHealthApi.getPreference(activity.self, "age")) <= 30 && !(ConnectHealthApi.getPreference(activity.self, "Spouse_age").equals("Not Sure")) && (Integer.parseInt(ConnectHealthApi.getPreference(activity.self, "Spouse_age")) <= 30) && (Integer.parseInt(ConnectHealthApi.getPreference(activity.self, "other_age")) <= 30)) {
                            // No count typed (the children screen left by Back) is no children.
                            if (No_Of_Child.childCount.equals("0") || No_Of_Child.childCount.equals("")) {
                                if (No_Of_Child.childCount.equals("")) {
                                    // Only the stored "num_child" preference is set to "0";
                                    // No_Of_Child.childCount itself stays "".
                                    ConnectHealthApi.savePreference(activity.self, "num_child", "0");
                                }
                                // With childCount "" the tier is added without reading any stored
                                // child data.
                                metalTierLabels.add(activity.helper.metalTiers.get(i).get("metal_tier"));
                            } else {
                                // The children are the first object of the JSON array under
                                // "child_additon", with "num_child" and "childage1" through
                                // "childageN".
                                String rawData = ConnectHealthApi.getPreference(activity.self, "child_additon");
                                Log.i("child_additon", ConnectHealthApi.getPreference(activity.self, "child_additon"));
                                final JSONTokener jsonTokener = new JSONTokener(rawData);
                                // Unlike the household branch, this parse has no inner catch.
                                // Missing or malformed "child_additon" JSON falls through to the
                                // outer catch and leaves both spinners unfilled.
                                JSONArray jsonArray = new JSONArray(jsonTokener);
                                Log.i("jsonarray", String.valueOf(jsonArray.length()));
                                final JSONObject children = jsonArray.getJSONObject(0);
                                Log.i("jsonarray", String.valueOf(jsonArray.length()));
                                int childNumber = 0;
                                // num_child is parsed on every pass. With "0" the loop body never
                                // runs and Catastrophic is not added.
                                for (int j = 1; j <= Integer.parseInt(children.getString("num_child")); j++) {
                                    // childNumber always equals j, so the check below can pass
                                    // only on the last pass.
                                    childNumber++;

                                    // Only the last child's age decides. With num_child "2", the
                                    // tier is added once if childage2 is 30 or under.
                                    if (Integer.parseInt(children.getString("childage" + j)) <= 30 && childNumber == Integer.parseInt(children.getString("num_child"))) {
                                        metalTierLabels.add(activity.helper.metalTiers.get(i).get("metal_tier"));
                                    }

                                }
                            }
                        }
                    }
                }

                // Example: applicant age 25 with Spouse_age "Not Sure" and other_age "40" matches
                // none of the age branches, so Catastrophic is absent from this list.
                Log.i("lables", metalTierLabels.toString());
                // Each adapter wraps its list with the platform's simple spinner item and dropdown
                // layouts.
                ArrayAdapter<String> metalTierAdapter = new ArrayAdapter<String>(activity.self, android.R.layout.simple_spinner_item, metalTierLabels);
                metalTierAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.metalTierSpinner.setAdapter(metalTierAdapter);

                // Plan types are listed in helper order, unfiltered.
                List<String> planTypeLabels = new ArrayList<String>();
                for (int j = 0; j < activity.helper.planTypes.size(); j++) {

                    planTypeLabels.add(activity.helper.planTypes.get(j).get("plan_type"));

                }
                Log.i("lables", planTypeLabels.toString());
                ArrayAdapter<String> planTypeAdapter = new ArrayAdapter<String>(activity.self, android.R.layout.simple_spinner_item, planTypeLabels);
                planTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The plan type adapter is set only after the metal tier one. An exception while
                // building plan types therefore leaves the metal tier spinner filled and the plan
                // type spinner unchanged.
                activity.planTypeSpinner.setAdapter(planTypeAdapter);
                // The next button's background changes only after both spinners are filled.
                MyCurrentActivity.stopNextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.nextbutton));

            } catch (Exception e) {
                // Any failure here leaves the spinners as they were. The progress dialog is
                // already closed.
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A new dialog is created on each run and stored on the screen, where fetchProviderDetails
        // can also dismiss it.
        activity.progressDialog = new ProgressDialog(activity.self);
        // The progress message names the selected provider unless it is "Not Sure".
        if (!MyCurrentActivity.selectedCarrierName.equals("Not Sure")) {
            activity.progressDialog.setMessage("Getting Detail of " + MyCurrentActivity.selectedCarrierName + "...");
        } else {
            activity.progressDialog.setMessage("Getting details...");
        }
        activity.progressDialog.show();
        // The dialog is not cancelable, so only onPostExecute closes it.
        activity.progressDialog.setCancelable(false);
    }
}
