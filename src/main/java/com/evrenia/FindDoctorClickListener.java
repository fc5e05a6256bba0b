/*
 * Checks the doctor search form on MyDoctorsActivity and, when it passes, opens FindDoctorActivity
 * with the category, zip code and distance as extras. The checks run in order (zip present, zip
 * longer than four characters, category chosen), and the first one that fails shows its toast and
 * stops the click. The category comes from the static field CategorySpinnerListener fills, and the
 * distance from the value DistanceSeekBarListener stores.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class FindDoctorClickListener implements View.OnClickListener {
    final MyDoctorsActivity activity;

    FindDoctorClickListener(MyDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!activity.zipCodeField.getText().toString().equals("")) {
                // The test is on length only, so "12345" and "123456" both pass, while "1234" gets
                // the five-digit toast.
                if (activity.zipCodeField.getText().toString().length() > 4) {
                    if (!MyDoctorsActivity.selectedCategory.equals("Please Select.")) {
                        activity.findDoctorButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.findhov));
                        // The accepted zip is kept on the activity as well as being sent in the
                        // intent below.
                        activity.selectedZipCode = activity.zipCodeField.getText().toString();
                        final Intent intent = new Intent(activity, FindDoctorActivity.class);
                        intent.putExtra("provider", MyDoctorsActivity.selectedCategory);
                        intent.putExtra("zipcodevalue", activity.selectedZipCode);
                        // The distance goes as text, such as "15", from the last multiple of 5
                        // DistanceSeekBarListener stored in distance.
                        intent.putExtra("mile", activity.distance+"");
                        // An earlier provider search leaves its flags set; this search is by category.
                        ConnectHealthApi.savePreference(activity.self, "save_flag_provider", "0");
                        // Both flags are reset before the activity starts, so FindDoctorActivity
                        // sees them already set to "0".
                        ConnectHealthApi.savePreference(activity.self, "advance_search_flag", "0");
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity.self, "Please select a category under Customer Service Category", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity.self, "Please enter five digit zipcode", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.self, "Please enter zipcode", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }
}
