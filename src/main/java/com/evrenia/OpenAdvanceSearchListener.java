/*
 * Checks the provider search form and, on success, stores the entered values on the activity, sets
 * the advance_search_flag preference and starts Advance_Search with them as extras. The outer test
 * splits the form into a facility branch and a name-only branch. Inside each, the zip is checked
 * before the name or facility text, and the first failing check shows its message and stops. Both
 * accepted paths copy the fields the same way and send the same five keys: hname, fname, lname,
 * zipcode and radius.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Validates the provider search form and opens Advance_Search with either a facility name or a
 * person's name, never both.
 */
final class OpenAdvanceSearchListener implements View.OnClickListener {
    /**
     * Source of the four fields and the stored distance, and the target of the saved copies. It is
     * set once, in the constructor.
     */
    final Search_providerActivity activity;

    OpenAdvanceSearchListener(Search_providerActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Nothing starts unless every check on the chosen path passes. Each failure produces exactly
     * one toast or one field error.
     */
    @Override
    public final void onClick(View view) {
        // True for a facility-only entry, for all fields empty, or whenever the facility field is
        // filled. Name-only entries go to the outer else branches.
        if (this.activity.firstNameField.getText().toString().equals("") && this.activity.lastNameField.getText().toString().equals("")
                || !this.activity.hospitalField.getText().toString().equals("")) {
            // Facility-only path. The zip is checked first, then the facility must be letters and
            // spaces only.
            if (this.activity.firstNameField.getText().toString().equals("") && this.activity.lastNameField.getText().toString().equals("")
                    && !this.activity.hospitalField.getText().toString().equals("")) {
                // An empty zip is reported before the facility text is examined, so "Please enter
                // zipcode" shows even when the facility text would also fail.
                if (this.activity.zipCodeField.getText().toString().equals("")) {
                    Toast.makeText(this.activity.self, "Please enter zipcode", Toast.LENGTH_SHORT).show();
                } else if (this.activity.zipCodeField.getText().toString().length() <= 4) {
                    // Only length is checked: any zip of five or more characters passes.
                    Toast.makeText(this.activity.self, "Please enter five digit zipcode", Toast.LENGTH_SHORT).show();
                } else if (this.activity.hospitalField.getText().toString().length() == 0) {
                    this.activity.hospitalField.setError("FIELD CANNOT BE EMPTY.");
                    this.activity.hospitalField.requestFocus();
                } else if (!this.activity.hospitalField.getText().toString().matches("[a-z A-Z ]+")) {
                    this.activity.hospitalField.setError("ENTER ONLY ALPHABETICAL CHARACTER.");
                    this.activity.hospitalField.requestFocus();
                }
                else {
                    // Name fields are saved too, so Advance_Search receives them as empty strings
                    // here.
                    this.activity.savedLastName = this.activity.lastNameField.getText().toString();
                    this.activity.savedFirstName = this.activity.firstNameField.getText().toString();
                    this.activity.savedHospital = this.activity.hospitalField.getText().toString();
                    this.activity.savedZipCode = this.activity.zipCodeField.getText().toString();
                    // The radius travels as text, taken from the last multiple-of-five distance
                    // the seek bar recorded.
                    this.activity.savedDistanceText = this.activity.selectedDistance + "";
                    // The preference is written with "1" before Advance_Search starts, on both
                    // accepted paths.
                    ConnectHealthApi.savePreference(this.activity.self, "advance_search_flag", "1");
                    Intent intent = new Intent(this.activity, Advance_Search.class);
                    intent.putExtra("hname", this.activity.savedHospital);
                    intent.putExtra("fname", this.activity.savedFirstName);
                    intent.putExtra("lname", this.activity.savedLastName);
                    intent.putExtra("zipcode", this.activity.savedZipCode);
                    intent.putExtra("radius", this.activity.savedDistanceText);
                    // This screen is not finished, so it stays below Advance_Search on the back
                    // stack.
                    this.activity.startActivity(intent);
                }
            } else if (this.activity.firstNameField.getText().toString().equals("") && this.activity.lastNameField.getText().toString().equals("")
                    && this.activity.hospitalField.getText().toString().equals("") || !this.activity.firstNameField.getText().toString().equals("")
                    && !this.activity.lastNameField.getText().toString().equals("") && !this.activity.hospitalField.getText().toString().equals("")) {
                // Reached with all three fields empty or all three filled.
                Toast.makeText(this.activity.self, "Please enter  name or facility name.", Toast.LENGTH_LONG).show();
            } else if (!this.activity.firstNameField.getText().toString().equals("") && !this.activity.lastNameField.getText().toString().equals("")
                    && !this.activity.hospitalField.getText().toString().equals("")) {
                Toast.makeText(this.activity.self, "Please select either name or facility name.", Toast.LENGTH_LONG).show();
            } else if (!this.activity.hospitalField.getText().toString().equals("")) {
                // A first or last name plus a facility is refused, since name and facility cannot
                // be combined.
                Toast.makeText(this.activity.self, "Please select either name or facility name.", Toast.LENGTH_LONG).show();
            }
        } else if (this.activity.zipCodeField.getText().toString().equals("")) {
            // Name-only path from here on. The zip checks mirror the facility path.
            Toast.makeText(this.activity.self, "Please enter zipcode", Toast.LENGTH_SHORT).show();
        } else if (this.activity.zipCodeField.getText().toString().length() <= 4) {
            // Example: "9021" has length 4 and stops here, while "90210" moves on to the name
            // checks.
            Toast.makeText(this.activity.self, "Please enter five digit zipcode", Toast.LENGTH_SHORT).show();
        } else {
            // Exceptions from the checks or the launch are only printed, and the user sees no
            // message for them.
            try {
                if (this.activity.firstNameField.getText().toString().length() == 0 && this.activity.lastNameField.getText().toString().length() == 0) {
                    this.activity.firstNameField.setError("FIELD CANNOT BE EMPTY");
                    this.activity.firstNameField.requestFocus();
                }
                else if (!this.activity.firstNameField.getText().toString().matches("[a-zA-Z ]+") && !this.activity.lastNameField.getText().toString().matches("[a-zA-Z ]+")) {
                    // Reached only when neither name is letters and spaces alone. An empty name
                    // can never match, because "+" needs at least one character, so one valid name
                    // lets the form through. For example, "Ann" with "O'Neil" passes.
                    this.activity.firstNameField.setError("ENTER ONLY ALPHABETICAL CHARACTER.");
                    this.activity.firstNameField.requestFocus();
                } else if (!this.activity.lastNameField.getText().toString().matches("[a-zA-Z ]+") && this.activity.firstNameField.getText().toString().equals("")) {
                    this.activity.lastNameField.setError("ENTER ONLY ALPHABETICAL CHARACTER.");
                    this.activity.lastNameField.requestFocus();
                }
                else {
                    // The facility is empty on this path, so "hname" is sent as an empty string.
                    this.activity.savedLastName = this.activity.lastNameField.getText().toString();
                    this.activity.savedFirstName = this.activity.firstNameField.getText().toString();
                    this.activity.savedHospital = this.activity.hospitalField.getText().toString();
                    this.activity.savedZipCode = this.activity.zipCodeField.getText().toString();
                    // Concatenating with "" turns the stored distance into the text sent as
                    // "radius".
                    this.activity.savedDistanceText = this.activity.selectedDistance + "";
                    ConnectHealthApi.savePreference(this.activity.self, "advance_search_flag", "1");
                    Intent intent = new Intent(this.activity, Advance_Search.class);
                    intent.putExtra("hname", this.activity.savedHospital);
                    intent.putExtra("fname", this.activity.savedFirstName);
                    intent.putExtra("lname", this.activity.savedLastName);
                    intent.putExtra("zipcode", this.activity.savedZipCode);
                    intent.putExtra("radius", this.activity.savedDistanceText);
                    this.activity.startActivity(intent);
                }
            }
            catch (Exception e) {
                // The stack trace is the only trace of a failure. Saved fields written before the
                // failing step keep their new values.
                e.printStackTrace();
            }
        }
    }
}
