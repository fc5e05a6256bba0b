package com.evrenia;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Saves the answers already given for the current member into contactBackJson, persists them, then
 * finishes this screen.
 */
final class ContectFnBackListener implements View.OnClickListener {
	final ContectFnActivity activity;

	ContectFnBackListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		PrimaryApplicantMainActivity.skipRestore = 1;
		PrimaryApplicantMainActivity.unusedCounter = 0;
		// pendingFlag 0 or 1 is copied into genderFlag and pregnancyAnsweredFlag; any other value leaves both
		// unchanged.
		if (PrimaryApplicantMainActivity.pendingFlag == 0) {
			PrimaryApplicantMainActivity.genderFlag = 0;
			PrimaryApplicantMainActivity.pregnancyAnsweredFlag = 0;
		} else if (PrimaryApplicantMainActivity.pendingFlag == 1) {
			PrimaryApplicantMainActivity.genderFlag = 1;
			PrimaryApplicantMainActivity.pregnancyAnsweredFlag = 1;
		}

		PrimaryApplicantMainActivity.continueButton.setBackgroundDrawable(activity
				.getResources().getDrawable(R.drawable.contnue));

		// INSERTING THE VALUE INTO JSON OF HANDLING HOLDING AND TRAVERSING OF
		// BACK CONTINUE
		try {
			// INSERTING THE ALASKA NATIVE ANSWER INTO JSON
			if (!activity.alaskaNativeAnswer.equals("")) {
				// Keys carry the member index from the "i" preference, e.g. "usbefore2" for member
				// 2. A non-numeric "i" throws, so the rest, including finish(), is skipped
				// silently.
				ConnectHealthApi.contactBackJson.put("usbefore"
						+ Integer.parseInt(ConnectHealthApi.getPreference(
								activity.activity, "i")), activity.alaskaNativeAnswer);
			}
			// INSERTING THE Smoker ANSWER INTO JSON
			if (!activity.smokerAnswer.equals("")) {
				ConnectHealthApi.contactBackJson.put("smoker"
						+ Integer.parseInt(ConnectHealthApi.getPreference(
								activity.activity, "i")), activity.smokerAnswer);
			}
			// INSERTING THE Blindness ANSWER INTO JSON
			if (!activity.blindnessAnswer.equals("")) {
				ConnectHealthApi.contactBackJson.put("Blindness"
						+ Integer.parseInt(ConnectHealthApi.getPreference(
								activity.activity, "i")), activity.blindnessAnswer);
			}
			// INSERTING THE MEC ANSWER INTO JSON
			if (!activity.mecQuestionAnswer.equals("")) {
				ConnectHealthApi.contactBackJson.put("Mec_question"
						+ Integer.parseInt(ConnectHealthApi.getPreference(
								activity.activity, "i")), activity.mecQuestionAnswer
						.trim());
			}
			// INSERTING THE MONTHLY PREMIUM INTO JSON
			if (!activity.monthlyPremiumField.getText().toString().equals("")) {
				// The premium comes from the field text, so an empty field writes nothing even
				// after a MEC no has set the value to "0".
				activity.monthlyPremiumValue = activity.monthlyPremiumField
						.getText().toString();
				ConnectHealthApi.contactBackJson.put("monthly_premium"
						+ Integer.parseInt(ConnectHealthApi.getPreference(
								activity.activity, "i")), activity.monthlyPremiumValue);
			}
			// INSERTING THE incareration ANSWER INTO JSON
			if (!activity.incarcerationAnswer.equals("")) {
				ConnectHealthApi.contactBackJson.put("incareration"
						+ Integer.parseInt(ConnectHealthApi.getPreference(
								activity.activity, "i")), activity.incarcerationAnswer);
			}
			// SAVING THE JSONOBJECT INTO A JSONARRAY FOR SAVING IN A PREFERENCE
			// TO TRAVERSE BETWEEN BACK/CONTINUE
			try {
				// The object is wrapped as element 0 of an array and saved as a string under
				// "Contect_fn_back_hendle".
				JSONArray convertedJson = new JSONArray();
				convertedJson.put(0, ConnectHealthApi.contactBackJson);
				ConnectHealthApi.savePreference(activity.activity,
						"Contect_fn_back_hendle", convertedJson.toString());
				Log.i("Contect_fn_back_hendle", convertedJson.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.finish();
		} catch (Exception ex) {
		}
		// Button backgrounds are reset even when saving failed.
		ContectFnActivity.backButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.backclick));
		ContectFnActivity.continueButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.contnue));
	}
}
