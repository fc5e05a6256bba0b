/*
 * Checks the provider search form on each click and, when it passes, records the entered values on
 * the activity and starts FindDoctorActivity. The three text fields choose the path: names with an
 * empty facility, a facility with empty names, or one of three refusal messages. Each accepted
 * path runs the same sequence: copy the fields into the activity's saved fields, store the
 * provider flag preference, build the intent from those saved copies and start it. Every check
 * reads the views again, so the values used are the ones present at the moment of the click.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Handles the provider search button. It accepts either a name search or a facility search, checks
 * the zip code, then opens FindDoctorActivity with the entered values as extras.
 */
final class NormalSearchClickListener implements View.OnClickListener {
    /**
     * The activity whose fields are read and whose saved values and context are written. It is set
     * once, in the constructor.
     */
    final Search_providerActivity activity;

    NormalSearchClickListener(Search_providerActivity searchProviderActivity) {
        this.activity = searchProviderActivity;
    }

    /**
     * Each branch shows at most one message: a toast for a zip problem or a missing choice, or a
     * field error with focus for a name or facility problem. Nothing is started in any of those
     * cases.
     */
    @Override
    public final void onClick(View view) {
        // Any exception is printed and the click is otherwise ignored, so no message reaches the
        // user.
        try {

            // search by name: a name is given and the facility name is empty
            if (!(((this.activity.firstNameField.getText().toString().equals(""))
                    && (this.activity.lastNameField.getText().toString().equals("")))
                    || (!this.activity.hospitalField.getText().toString()
                    .equals("")))) {

                // The zip code is checked only after the form has been classed as a name search,
                // so its messages come before any name-format error.
                if ((!this.activity.zipCodeField.getText().toString()
                        .equals(""))) {

                    // Five or more characters pass this check; the characters are not checked to
                    // be digits here.
                    if (this.activity.zipCodeField.getText().toString()
                            .length() > 4) {

                        // A name search needs at least one name. For example, first "Ann" with an
                        // empty last name passes this test and goes on to the format check.
                        if (this.activity.firstNameField.getText().toString()
                                .length() != 0
                                || this.activity.lastNameField.getText()
                                .toString().length() != 0) {
                            // The error shows only when neither name field matches letters and
                            // spaces. An empty field never matches "+", so one valid name is
                            // enough at this step.
                            if (!(this.activity.firstNameField.getText()
                                    .toString().matches("[a-zA-Z ]+") || this.activity.lastNameField
                                    .getText().toString()
                                    .matches("[a-zA-Z ]+"))) {

                                // The error goes on the first-name field even when only the last
                                // name was typed. For example, an empty first name with last
                                // "O'Neil" fails both matches and lands here, and focus moves to
                                // the first-name field.
                                this.activity.firstNameField
                                        .setError("ENTER ONLY ALPHABETICAL CHARACTER.");
                                this.activity.firstNameField.requestFocus();
                            } else {
                                // Only an invalid last name with an empty first name is caught
                                // here. For example, first "Ann" with last "O'Neil" goes on to the
                                // search.
                                if ((!this.activity.lastNameField.getText()
                                        .toString().matches("[a-zA-Z ]+"))
                                        && (this.activity.firstNameField
                                        .getText().toString())
                                        .equals("")) {

                                    this.activity.lastNameField
                                            .setError("ENTER ONLY ALPHABETICAL CHARACTER.");
                                    this.activity.lastNameField.requestFocus();

                                } else {
                                    // The fields are copied onto the activity first, and the
                                    // extras below are read from these copies, not from the views.
                                    this.activity.savedLastName = this.activity.lastNameField
                                            .getText().toString();
                                    this.activity.savedFirstName = this.activity.firstNameField
                                            .getText().toString();
                                    this.activity.savedHospital = this.activity.hospitalField
                                            .getText().toString();
                                    // The zip is stored exactly as typed, so a value such as
                                    // "12345-6789" passes the length check and is sent unchanged.
                                    this.activity.savedZipCode = this.activity.zipCodeField
                                            .getText().toString();
                                    // The distance is turned into text by concatenation, because
                                    // the extra is sent as a String.
                                    this.activity.savedDistanceText = ""
                                            + this.activity.selectedDistance;
                                    // The flag is stored before the search screen starts.
                                    ConnectHealthApi
                                            .savePreference(
                                                    this.activity.self,
                                                    "save_flag_provider",
                                                    "1");
                                    // The extra keys hname, fname, lname, zipcode and radius must
                                    // match what FindDoctorActivity reads.
                                    Intent intent = new Intent(
                                            this.activity, FindDoctorActivity.class);
                                    // An empty facility is still sent under "hname" as an empty
                                    // string, so the receiving screen gets all five keys on both
                                    // accepted paths.
                                    intent
                                            .putExtra("hname",
                                                    this.activity.savedHospital);
                                    intent
                                            .putExtra("fname",
                                                    this.activity.savedFirstName);
                                    intent
                                            .putExtra("lname",
                                                    this.activity.savedLastName);
                                    intent
                                            .putExtra("zipcode",
                                                    this.activity.savedZipCode);
                                    // If selectedDistance is an int holding 25, the "radius" extra
                                    // is the string "25".
                                    intent
                                            .putExtra("radius",
                                                    this.activity.savedDistanceText);
                                    // The search screen is not finished here, so it stays below
                                    // FindDoctorActivity on the back stack.
                                    this.activity.startActivity(intent);
                                }
                            }
                        } else {

                            this.activity.firstNameField
                                    .setError("FIELD CANNOT BE EMPTY");
                            this.activity.firstNameField.requestFocus();
                        }

                    } else {
                        // Zips of one to four characters land here. An empty zip gets the other
                        // toast below.
                        Toast.makeText(this.activity.self,
                                "Please enter five digit zipcode",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached with an empty zip. The name fields are not format-checked before
                    // this, so name errors appear only once a zip is given.
                    Toast.makeText(this.activity.self, "Please enter zipcode",
                            Toast.LENGTH_SHORT).show();
                }
            } else if ((this.activity.firstNameField.getText().toString()
                    .equals(""))
                    && (this.activity.lastNameField.getText().toString()
                    .equals(""))
                    && (!this.activity.hospitalField.getText().toString()
                    .equals(""))) {

                // Facility search: both name fields are empty and the facility is not. The zip
                // rules are the same as for the name search.
                if ((!this.activity.zipCodeField.getText().toString()
                        .equals(""))) {

                    // Example: "1234" has length 4 and is refused, while "12345" has length 5 and
                    // goes on.
                    if (this.activity.zipCodeField.getText().toString()
                            .length() > 4) {

                        if (this.activity.hospitalField.getText().toString()
                                .length() != 0) {
                            // Only letters and spaces are allowed. For example, "St. Mary" fails
                            // because of the period.
                            if (this.activity.hospitalField.getText().toString()
                                    .matches("[a-zA-Z ]+")) {

                                // The same copies and extras as the name search are used; first
                                // and last name go through as empty strings.
                                this.activity.savedLastName = this.activity.lastNameField
                                        .getText().toString();
                                this.activity.savedFirstName = this.activity.firstNameField
                                        .getText().toString();
                                this.activity.savedHospital = this.activity.hospitalField
                                        .getText().toString();
                                this.activity.savedZipCode = this.activity.zipCodeField
                                        .getText().toString();
                                this.activity.savedDistanceText = ""
                                        + this.activity.selectedDistance;
                                // Both accepted paths write the same key and value, so this flag
                                // does not tell a facility search from a name search.
                                ConnectHealthApi.savePreference(
                                        this.activity.self,
                                        "save_flag_provider", "1");
                                Intent intent = new Intent(this.activity,
                                        FindDoctorActivity.class);
                                intent.putExtra("hname",
                                        this.activity.savedHospital);
                                intent.putExtra("fname",
                                        this.activity.savedFirstName);
                                intent.putExtra("lname",
                                        this.activity.savedLastName);
                                intent.putExtra("zipcode",
                                        this.activity.savedZipCode);
                                intent.putExtra("radius",
                                        this.activity.savedDistanceText);
                                // The intent sent here carries the same five keys as the name
                                // path, with fname and lname as empty strings.
                                this.activity.startActivity(intent);
                            } else {
                                // A facility that contains digits or punctuation, for example
                                // "Clinic 2", is marked on the facility field, and nothing starts.
                                this.activity.hospitalField
                                        .setError("ENTER ONLY ALPHABETICAL CHARACTER.");
                                this.activity.hospitalField.requestFocus();
                            }

                        } else {
                            this.activity.hospitalField
                                    .setError("FIELD CANNOT BE EMPTY.");
                            this.activity.hospitalField.requestFocus();
                        }

                    } else {
                        // Same length rule and message as the name path: one to four characters
                        // are refused.
                        Toast.makeText(this.activity.self,
                                "Please enter five digit zipcode",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty zip stops the facility path before the facility text is checked.
                    Toast.makeText(this.activity.self, "Please enter zipcode",
                            Toast.LENGTH_SHORT).show();
                }
            } else if ((this.activity.firstNameField.getText().toString()
                    .equals(""))
                    && (this.activity.lastNameField.getText().toString()
                    .equals(""))
                    && (this.activity.hospitalField.getText().toString()
                    .equals(""))) {

                // Reached when all three fields are empty.
                Toast.makeText(this.activity.self,
                        "Please enter  name or facility name.",
                        Toast.LENGTH_LONG).show();
            } else if ((!this.activity.firstNameField.getText().toString()
                    .equals(""))
                    && (!this.activity.lastNameField.getText().toString()
                    .equals(""))
                    && (!this.activity.hospitalField.getText().toString()
                    .equals(""))) {

                // Reached when both names and the facility are all filled in.
                Toast.makeText(this.activity.self,
                        "Please select either name or facility name.",
                        Toast.LENGTH_LONG).show();
            } else if (!this.activity.hospitalField.getText().toString()
                    .equals("")) {

                // Reached when a name (first or last) and the facility are both given.
                Toast.makeText(this.activity.self,
                        "Please select either name or facility name.",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // The failure adds no toast or field error. Any saved fields already written before
            // the failing step stay written.
            e.printStackTrace();
        }

    }
}
