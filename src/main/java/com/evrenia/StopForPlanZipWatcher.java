/*
 * Watches the zip field of StopForPlanActivity on each text change. When the text is exactly five
 * characters, it records lookupZip and starts a StopForPlanCountyTask if the network is available.
 * Any other length hides countyLayout.
 */
package com.evrenia;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class StopForPlanZipWatcher implements TextWatcher {
    final StopForPlanActivity activity;

    StopForPlanZipWatcher(StopForPlanActivity stopForPlanActivity) {
        this.activity = stopForPlanActivity;
    }

    /**
     * Only onTextChanged acts; this callback and beforeTextChanged are empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text,
            int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text,
            int start, int before, int count) {

        // Only length 5 triggers: typing a sixth character, as in "123456", hides the county
        // layout, and deleting back to five starts another lookup.
        if (text.length() == 5) {

            // lookupZip holds the zip text here; the submit handler saves it under "zip_code".
            this.activity.lookupZip = this.activity.zipCodeField.getText().toString();
            if (ConnectHealthApi.isNetworkAvailable(this.activity.activity)) {

                // A new task is started each time the text reaches five characters, with an empty
                // String array as parameters.
                new StopForPlanCountyTask(this.activity).execute(new String[0]);
                Log.i("error", "error");
            } else {
                Toast.makeText(this.activity.activity,
                        "network not available", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {

            // Hiding with GONE also frees the layout's space while the zip is incomplete.
            this.activity.countyLayout.setVisibility(View.GONE);

        }

    }
}
