/*
 * Handles the continue tap on the per-member questions screen. It validates the answers in a fixed
 * order and stores them in the shared contactForwardJson with keys that carry the member index
 * from the "i" preference. It persists that JSON, then either moves on to income details or
 * advances "i" and returns to the applicant screen for the next member.
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Requires all five answers, saves them into contactForwardJson with keys ending in the member index,
 * then opens the next member or income details.
 */
final class ContectFnForwardListener implements View.OnClickListener {
	/**
	 * The buttons get their pressed look before validation, so they change even when a toast
	 * rejects the tap.
	 */
	public final void onClick(View v) {
		ContectFnActivity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(
				R.drawable.back));
		ContectFnActivity.continueButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.continueclick));
		
		// The checks run in the order smoker, blindness, Alaska, incarceration, MEC, and only the
		// first empty answer is reported by a toast.
		if (!activity.smokerAnswer.equals("")) {
			if (!activity.blindnessAnswer.equals("")) {
				if (!activity.alaskaNativeAnswer.equals("")) {
					if (!activity.incarcerationAnswer.equals("")) {
						if (!activity.mecQuestionAnswer.equals("")) {
							
							// An empty premium field is stored as "0", so the saved value is never
							// an empty string.
							if (activity.monthlyPremiumField.getText().toString().equals("")){
							activity.monthlyPremiumValue = "0";
						}
							
						else{
							activity.monthlyPremiumValue = activity.monthlyPremiumField
									.getText().toString();
							}

						// Each key re-reads "i" and appends it, so with "i" = "2" the keys are
						// "fname2", "Alaska2" and so on. A non-numeric "i" throws
						// NumberFormatException, which this JSONException handler does not catch.
						try {
							// Keys differ from the back listener's: alaskaNativeAnswer is saved as
							// "Alaska" and smokerAnswer as "Tabbco_user".
							ConnectHealthApi.contactForwardJson.put("fname"
											+ Integer.parseInt(ConnectHealthApi
													.getPreference(
															activity.activity, "i")),
									ContectFnActivity.applicantLabel);
							ConnectHealthApi.contactForwardJson.put("Alaska"
											+ Integer.parseInt(ConnectHealthApi
													.getPreference(
															activity.activity, "i")),
									activity.alaskaNativeAnswer);
							ConnectHealthApi.contactForwardJson.put("Blindness"
											+ Integer.parseInt(ConnectHealthApi
													.getPreference(
															activity.activity, "i")),
									activity.blindnessAnswer);
							ConnectHealthApi.contactForwardJson.put("incareration"
											+ Integer.parseInt(ConnectHealthApi
													.getPreference(
															activity.activity, "i")),
									activity.incarcerationAnswer);
							ConnectHealthApi.contactForwardJson.put("Mec_question"
											+ Integer.parseInt(ConnectHealthApi
													.getPreference(
															activity.activity, "i")),
									activity.mecQuestionAnswer);
							
							// A "no" MEC answer forces the premium to "0" even if the field holds
							// a number, matching what ContectFnMecNoListener sets.
							if (activity.mecQuestionAnswer.equals("no")){
								activity.monthlyPremiumValue = "0";
							}
								
							ConnectHealthApi.contactForwardJson.put("monthly_premium"
											+ Integer.parseInt(ConnectHealthApi
													.getPreference(
															activity.activity, "i")),
									activity.monthlyPremiumValue);
							ConnectHealthApi.contactForwardJson.put("Tabbco_user"
											+ Integer.parseInt(ConnectHealthApi
													.getPreference(
															activity.activity, "i")),
									activity.smokerAnswer);

							// The object is wrapped as element 0 of a one-item array and saved
							// under "Contect_fn_forward_hendle".
							try {
								JSONArray convertedJson = new JSONArray();
								convertedJson.put(0,
												ConnectHealthApi.contactForwardJson);
								ConnectHealthApi.savePreference(activity.activity,
										"Contect_fn_forward_hendle",
										convertedJson.toString());
								Log.i("Contect_fn_forward_hendle",
										convertedJson.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

						// Navigation runs even if the JSON save failed. When "i" equals
						// totalCandidates, this member was the last one and income details open.
						// For example, with 3 candidates and "i" = "3", income details open.
						if (ContectFnActivity.totalCandidates == Integer
								.parseInt(ConnectHealthApi.getPreference(
										activity.activity, "i"))) {
							final Intent intent = new Intent(
									activity,
									IncomeDetailsActivity.class);
							activity.startActivity(intent);
						} else {
							// memberIndex and the "i" preference both advance by one. With "i" =
							// "2", "3" is saved before PrimaryApplicantMainActivity starts.
							PrimaryApplicantMainActivity.memberIndex = PrimaryApplicantMainActivity.memberIndex + 1;
							int nextIndex = Integer.parseInt(ConnectHealthApi
									.getPreference(activity.activity, "i")) + 1;
							ConnectHealthApi.savePreference(activity.activity, "i",
									nextIndex + "");
							Log.i("value of i", String.valueOf(nextIndex));
							final Intent intent = new Intent(
									activity,
									PrimaryApplicantMainActivity.class);
							activity.startActivity(intent);
						}
					}

						else {
							Toast.makeText(activity.activity,
									"Please select MEC state yes or no",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(activity.activity,
								"Please select if Incarcerated, yes or no",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity.activity,
							"Please select  if Alaska indian, yes or no",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity.activity,
						"Please select  if bilndness, yes or no",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.activity, "Please select tabbco use, yes or no ",
					Toast.LENGTH_SHORT).show();
		}
	}

	final ContectFnActivity activity;

	ContectFnForwardListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
}
