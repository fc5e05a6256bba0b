/*
 * Runs when the user goes on to add a spouse from StopForPlanActivity. Unlike the other Next
 * handlers on that screen, it derives the tobacco choice from the radios' checked state and writes
 * it back to the static tobaccoStatus. After starting the spouse screen it raises the shared
 * stepCount and hides the static addSpouseLayout. A failed check changes none of these.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Next toward the spouse screen. It validates the plan form, stores age, zip and tobacco in
 * static fields, then opens SpouseInfromationActivity.
 */
final class StopForPlanSpouseNextListener implements View.OnClickListener {
    final StopForPlanActivity activity;

    StopForPlanSpouseNextListener(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        // Checks run in order: county set, county not a "Please select" entry, zip present, zip at
        // least five characters, age present, tobacco chosen. The first failure shows
        // its toast and stops. Exceptions are swallowed with no message.
        try {
            if (!StopForPlanActivity.selectedCounty.equals("")) {
                if (!StopForPlanActivity.selectedCounty.startsWith("Please select")) {
                    if (!this.activity.zipCodeField.getText().toString().equals("")) {
                        // At least five characters are needed: "1234" shows the five-digit toast,
                        // while "12345" moves on.
                        if (this.activity.zipCodeField.getText().toString().length() > 4) {
                            // Age is only checked for emptiness, not parsed.
                            if (!this.activity.ageField.getText().toString()
                                    .equals("")) {

                                // This handler reads the radios directly, not tobaccoStatus.
                                if (this.activity.tobaccoNoRadio.isChecked()
                                        || this.activity.tobaccoYesRadio.isChecked()) {

                                    // The two ifs are independent; if both radios were checked,
                                    // the later "yes" assignment would overwrite "no".
                                    if (this.activity.tobaccoNoRadio.isChecked()) {
                                        StopForPlanActivity.tobaccoStatus = "no";
                                    }

                                    if (this.activity.tobaccoYesRadio.isChecked()) {
                                        StopForPlanActivity.tobaccoStatus = "yes";
                                    }

                                    // Age and zip are copied only after every check passes.
                                    StopForPlanActivity.applicantAge = this.activity.ageField
                                            .getText().toString();
                                    StopForPlanActivity.selectedZip = this.activity.zipCodeField
                                            .getText().toString();

                                    Intent intent = new Intent(this.activity,
                                            SpouseInfromationActivity.class);
                                    // startActivity does not run the new screen inline; the lines
                                    // after it still execute during this click.
                                    this.activity.startActivity(intent);
                                    // stepCount rises by one only on the success path, e.g. 0 to
                                    // 1.
                                    StopForPlanActivity.stepCount++;
                                    // GONE hides the layout and frees its space; this runs only
                                    // after a successful launch, so a failed validation leaves it
                                    // visible.
                                    StopForPlanActivity.addSpouseLayout
                                            .setVisibility(View.GONE);
                                } else {
                                    // Reached when neither radio is checked, whatever
                                    // tobaccoStatus holds.
                                    Toast.makeText(this.activity.activity,
                                            "Please select your tobacco status",
                                            Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(this.activity.activity,
                                        "Please enter Age", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Toast.makeText(this.activity.activity,
                                    "Please enter five digit zipcode",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.activity.activity,
                                "Please enter zipcode", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(this.activity.activity,
                            "Please select a category under county",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.activity.activity,
                        "Please enter valid zip code", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
        }
    }

}
