package com.evrenia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Opens FindDoctorActivity with the category, zip code and distance once the zip code and category
 * checks pass.
 */
final class FindDoctorClickListener implements View.OnClickListener {
    final MyDoctorsActivity activity;

    FindDoctorClickListener(MyDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An exception here ends the click without a message.
        try {
            if (!activity.zipCodeInput.getText().toString().equals("")) {
                // At least five characters are required. The characters themselves are not
                // checked.
                if (activity.zipCodeInput.getText().toString().length() > 4) {
                    if (!MyDoctorsActivity.selectedDoctorName.equals("Please Select.")) {
                        activity.findDoctorButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.findhov));
                        activity.pendingText = activity.zipCodeInput.getText().toString();
                        final Intent intent4 = new Intent(activity, FindDoctorActivity.class);
                        intent4.putExtra("provider", MyDoctorsActivity.selectedDoctorName);
                        intent4.putExtra("zipcodevalue", activity.pendingText);
                        // The distance goes as text, such as "15", from the last multiple of 5
                        // DistanceSeekBarListener stored in index.
                        intent4.putExtra("mile", activity.index+"");
                        activity.startActivity(intent4);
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
