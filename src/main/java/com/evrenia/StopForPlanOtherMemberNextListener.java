/*
 * Handles Next toward the other-member screen of StopForPlanActivity. It runs the same ordered
 * form checks as the child handler: county, zip presence, zip length, age, and tobacco status. The
 * first failure shows its toast and stops. On success it copies age and zip into static fields,
 * raises the shared stepCount, and opens Other_Member without finishing the plan screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class StopForPlanOtherMemberNextListener implements View.OnClickListener {
    final StopForPlanActivity activity;

    StopForPlanOtherMemberNextListener(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception inside, for example a null static field calling equals, ends the click
        // with no message.
        try {
            // An empty county is the outermost check and is reported with the "valid zip code"
            // message.
            if (!StopForPlanActivity.selectedCounty.equals("")) {
                // A county starting with "Please select" counts as not chosen.
                if (!StopForPlanActivity.selectedCounty
                        .startsWith("Please select")) {
                    if (!this.activity.zipCodeField.getText().toString().equals("")) {
                        // Needs at least five characters: "1234" fails and "12345" passes. Digits
                        // are not checked.
                        if (this.activity.zipCodeField.getText().toString().length() > 4) {
                            // Age is only checked for emptiness.
                            if (!this.activity.ageField.getText().toString()
                                    .equals("")) {

                                // An empty tobaccoStatus means neither tobacco button has been
                                // tapped.
                                if (!StopForPlanActivity.tobaccoStatus
                                        .equals("")) {
                                    // Static copies are written only on the success path, so a
                                    // failed click keeps the earlier values.
                                    StopForPlanActivity.applicantAge = this.activity.ageField
                                            .getText().toString();
                                    StopForPlanActivity.selectedZip = this.activity.zipCodeField
                                            .getText().toString();

                                    // stepCount rises by one per successful click, e.g. from 1 to
                                    // 2. Because it is static, every StopForPlanActivity instance
                                    // sees the new value.
                                    StopForPlanActivity.stepCount++;
                                    Intent intent = new Intent(
                                            this.activity, Other_Member.class);
                                    // The plan screen stays open underneath the new screen.
                                    this.activity.startActivity(intent);
                                } else {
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
