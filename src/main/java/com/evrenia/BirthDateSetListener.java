/*
 * Copies the picked date into the activity's birthYear, birthMonth and birthDay, then calls
 * updateBirthDateField to refresh the display. monthOfYear is zero-based, as DatePicker supplies
 * it.
 */
package com.evrenia;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
	final PrimaryApplicantMainActivity activity;
	
	BirthDateSetListener(PrimaryApplicantMainActivity activity) {
		super();
		this.activity = activity;
	}
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.birthYear = year;
	    activity.birthMonth = monthOfYear;
	    activity.birthDay = dayOfMonth;
	    PrimaryApplicantMainActivity.updateBirthDateField(activity);	
	}
}
