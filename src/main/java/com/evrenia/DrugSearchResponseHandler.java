package com.evrenia;

import android.util.Log;

import com.a.a.a.i;

import org.json.JSONArray;

final class DrugSearchResponseHandler extends i {
    final MyCurrentActivity activity;

    DrugSearchResponseHandler(MyCurrentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        super.a();

    }

    @Override
    public final void a(JSONArray objects) {
        super.a(objects);

        Log.d("ok", objects.toString());
        Log.d("ok", objects.length() + "");
        // An empty result disables the drug search box so it cannot be ticked.
        if (objects.length() == 0) {
            activity.drugsCheckBox.setEnabled(false);
        }
    }

}
