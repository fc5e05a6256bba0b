/*
 * Handles the search button of Advance_Search. It refuses to continue until a general category
 * other than "No Preference" is chosen. It then sets two preference flags and starts
 * FindDoctorActivity. The name, zipcode and radius are passed on from the intent that launched
 * Advance_Search, and the six filter fields come from the activity.
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Opens FindDoctorActivity with the chosen advanced search filters.
 */
final class AdvanceSearchClickListener implements View.OnClickListener {
    final Advance_Search advanceSearchActivity;

    AdvanceSearchClickListener(Advance_Search advanceSearchActivity) {
        this.advanceSearchActivity = advanceSearchActivity;
    }

    @Override
    public final void onClick(View v) {
        // trim makes padded values such as " No Preference " count as no choice, so the toast
        // shows and nothing is saved or started.
        if (advanceSearchActivity.generalCategory.trim().equals("No Preference")) {
            Toast.makeText(advanceSearchActivity.self, "Please select a category under General Categories.", Toast.LENGTH_LONG).show();
            return;
        }
        Log.i("advance_search_flag ", advanceSearchActivity.generalCategory);
        // ConfirmOkListener sets save_flag_provider to "1", and this path sets it to "0".
        ConnectHealthApi.savePreference(advanceSearchActivity.self, "advance_search_flag", "1");
        ConnectHealthApi.savePreference(advanceSearchActivity.self, "save_flag_provider", "0");
        Intent intent = new Intent(advanceSearchActivity, FindDoctorActivity.class);

        // These five values are copied from Advance_Search's own launch intent, so an extra that
        // was absent there arrives here as null.
        intent.putExtra("hname", advanceSearchActivity.getIntent().getStringExtra("hname"));
        intent.putExtra("fname", advanceSearchActivity.getIntent().getStringExtra("fname"));
        intent.putExtra("lname", advanceSearchActivity.getIntent().getStringExtra("lname"));
        intent.putExtra("zipcode", advanceSearchActivity.getIntent().getStringExtra("zipcode"));
        intent.putExtra("radius", advanceSearchActivity.getIntent().getStringExtra("radius"));
        intent.putExtra("General_Categories", advanceSearchActivity.generalCategory);
        intent.putExtra("Provider_Specialties", advanceSearchActivity.providerSpecialty);
        intent.putExtra("Sex", advanceSearchActivity.sex);
        intent.putExtra("Secondary_Language", advanceSearchActivity.secondaryLanguage);
        intent.putExtra("Hostipal_Affiliation", advanceSearchActivity.hospitalAffiliation);
        intent.putExtra("Accepting_New_Patients", advanceSearchActivity.acceptingNewPatients);
        advanceSearchActivity.startActivity(intent);
    }
}
