/*
 * Watches the zip field and starts a county lookup once the text is exactly five characters long,
 * provided the network is available; any other length hides the county layout.
 */
package com.evrenia;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class ZipCodeWatcher implements TextWatcher {
    final IncomeDetailsActivity activity;
    /**
     * Constructs this object with the given objects.
     *
     * @param activity income activity
     */
    ZipCodeWatcher(IncomeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, so each time the text becomes five characters a new lookup
        // starts; e.g. typing 12345 fires only at the fifth digit.
        if (s.length() == 5) {
            // The zip is stored on the activity before the lookup task is created.
            activity.lookupZipCode = activity.zipCodeInput.getText().toString();

            if (ConnectHealthApi
                    .isNetworkAvailable(activity.activity)){
                new CountyLookupTask(activity).execute();

                Log.i("error","error");
            }
            else
            {
                Toast.makeText(activity.activity, "network not available",
                        Toast.LENGTH_SHORT).show();
            }

        }
		else {
            // Deleting a digit from a full zip hides the county choices again.
            activity.countyLayout.setVisibility(View.GONE);
        }
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

}
